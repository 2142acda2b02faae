package com.solrerio

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationServicesPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine()
    private val dart = DartSide(engine.dartExecutor)
    private val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    init {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        LocationServicesPlugin("7", app, null, engine.dartExecutor)
    }

    private fun report(provider: String, lat: Double) {
        locations.simulateLocation(Location(provider).apply { latitude = lat; longitude = 139.0; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun send(method: String, arguments: Map<String, Any>): MutableList<Any?> {
        val replies = mutableListOf<Any?>()
        engine.dartExecutor.sendFromDart("fs_location_services_7", MethodCall(method, arguments)) { replies.add(it) }
        return replies
    }

    private fun latitude(envelope: Any?) = ((envelope as List<*>)[0] as Map<*, *>)["latitude"]

    @Test
    fun oneShotPositionsFromEitherClient() {
        grant()
        report(LocationManager.NETWORK_PROVIDER, 35.5)
        assertEquals(35.5, latitude(dart.call("fs_location_services_7", "getLastKnownPosition", mapOf("config" to emptyMap<String, Any>()))))
        val android = mapOf("useAndroidLocationManager" to true)
        assertEquals(35.5, latitude(dart.call("fs_location_services_7", "getLastKnownPosition", mapOf("config" to android))))

        val fused = send("getCurrentPosition", mapOf("config" to emptyMap<String, Any>(), "timeLimit" to 5))
        val manager = send("getCurrentPosition", mapOf("config" to android, "timeLimit" to 5))
        assertEquals(emptyList<Any>(), fused + manager)
        report(LocationManager.GPS_PROVIDER, 36.0)
        assertEquals(listOf(36.0, 36.0), (fused + manager).map { latitude(it) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(emptyList<Any>(), locations.getLocationUpdateListeners())
    }

    @Test
    fun permissionDeniedAndTimeout() {
        val denied = dart.call("fs_location_services_7", "getCurrentPosition", mapOf("config" to emptyMap<String, Any>(), "timeLimit" to 1))
        assertEquals("PERMISSION_DENIED", (denied as FlutterException).code)
        grant()
        val waiting = send("getCurrentPosition", mapOf("config" to emptyMap<String, Any>(), "timeLimit" to 1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertEquals(emptyList<Any>(), waiting)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("TIMEOUT", (waiting.single() as FlutterException).code)
    }

    @Test
    fun updateStreamSendsEachLocationUntilCancelled() {
        grant()
        val events = dart.watch("fs_location_services_location_update_7")
        dart.call("fs_location_services_location_update_7", "listen", mapOf("config" to mapOf("accuracy" to "balanced")))
        report(LocationManager.NETWORK_PROVIDER, 1.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        report(LocationManager.NETWORK_PROVIDER, 2.0)
        dart.call("fs_location_services_location_update_7", "cancel")
        report(LocationManager.NETWORK_PROVIDER, 3.0)
        assertEquals(listOf(1.0, 2.0), events.map { latitude(it) })
    }
}
