package com.solrerio

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceUpdateHandler
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeofenceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine()
    private val channel = MethodChannel(engine.dartExecutor, "plugin_obdanex_sdk")
    private val received = DartSide(engine.dartExecutor).watch("plugin_obdanex_sdk")
    private val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private fun piece(action: String, id: String, lat: Double, lng: Double, inOrOut: String) = hashMapOf(
        "extra_action" to action, "extra_function" to "geoFence", "extra_piece_type" to "trigger", "extra_iiidea_id" to id,
        "extra_preference" to hashMapOf("prefMap" to listOf(lat, lng), "radius" to 200, "inOrOut" to inOrOut))

    private fun at(lat: Double, lng: Double) {
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun updates() = received.map { (it as MethodCall).method to JSONObject(it.arguments as String).getJSONArray("applet_id_list").toString() }

    @Test
    fun exitPieceNotifiesDartUntilEnded() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(null, GeoFenceUpdateHandler.handleMethodCall(app, channel, piece("start", "osaka", 34.7025, 135.4959, "out")))
        at(34.7026, 135.4960)
        assertEquals(emptyList<Any>(), received)
        at(35.0, 137.0)
        assertEquals(listOf("onGeoFenceUpdate" to "[\"osaka\"]"), updates())
        val exit = JSONObject((received[0] as MethodCall).arguments as String)
        assertEquals(listOf(35.0, 137.0), listOf(exit.getDouble("latitude"), exit.getDouble("longitude")))

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val firstAlarm = alarms.peekNextScheduledAlarm()
        GeoFenceUpdateHandler.handleMethodCall(app, channel, piece("update", "osaka", 34.7025, 135.4959, "out"))
        assertEquals(1, alarms.scheduledAlarms.size)
        assertNotSame(firstAlarm, alarms.peekNextScheduledAlarm())

        GeoFenceUpdateHandler.handleMethodCall(app, channel, piece("end", "osaka", 0.0, 0.0, "in"))
        at(34.7026, 135.4960)
        at(35.0, 137.0)
        assertEquals(1, received.size)
        assertEquals(null, alarms.peekNextScheduledAlarm())
        assertEquals(emptyList<Any>(), shadowOf(app).registeredReceivers)
    }

    @Test
    fun malformedPieceGivesAnErrorMessage() {
        assertNotNull(GeoFenceUpdateHandler.handleMethodCall(app, channel, hashMapOf("extra_action" to 3)))
        assertNotNull(GeoFenceUpdateHandler.handleMethodCall(app, channel, piece("pause", "x", 0.0, 0.0, "in")))
    }
}
