package com.solrerio

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.startup.InitializationProvider
import com.obdanex.sdk.plugin_obdanex_sdk.ObdanexSdkPlugin
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.io.File

/**
 * The Flutter host's part: starts the app as Android would, attaches the plugins to the engine
 * stand-in, then sends each call of the calls file (one a line: channel, method, JSON arguments)
 * as the Dart side would, printing every reply and everything the code sends back to Dart.
 * Run: mvn test -Dtest=HostExample -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // The user accepts every permission prompt of the manifest.
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*(requested ?: emptyArray()))
        // The device has a barometer.
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE))
        // It has GPS and network location, and knows where it is.
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.6812
            longitude = 139.7671
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val engine = FlutterEngine()
        val binding = FlutterPlugin.FlutterPluginBinding(app, engine)
        AltimeterPlugin().onAttachedToEngine(binding)
        LocationServicesPlugin("0", app, activity, engine.dartExecutor)
        StreamDownChannelPlugin().onAttachedToEngine(binding)
        val preferences = SharedPreferencesManager(app)
        DianaCustomizeMigration(preferences, DecryptValueKeyStoreUseCase(preferences)).register(engine.dartExecutor)
        GoogleFitPlugin().apply {
            onAttachedToEngine(binding)
            onAttachedToActivity { activity }
        }
        ObdanexSdkPlugin().apply {
            onAttachedToEngine(binding)
            onAttachedToActivity { activity }
        }

        val dart = DartSide(engine.dartExecutor)
        val lines = File(System.getProperty("calls") ?: "example/calls.txt").readLines()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        for (line in lines) {
            val parts = line.split(Regex("\\s+"), limit = 3)
            val channel = parts[0]
            if (!dart.received.containsKey(channel)) {
                dart.watch(channel) { println("<- $channel: " + DartSide.describe(it)) }
            }
            val arguments = if (parts.size > 2) plain(JSONTokener(parts[2]).nextValue()) else null
            println("-> $line")
            println("   " + try {
                DartSide.describe(dart.call(channel, parts[1], arguments))
            } catch (e: IllegalStateException) {
                "(no reply yet)"
            })
        }
        DartSide.await(500) { false }
    }

    /** JSON as Flutter's codec hands it over: HashMap, ArrayList, Int/Long/Double, String, null; "bytes:text" as bytes. */
    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> HashMap<String, Any?>().also { map -> value.keys().forEach { map[it] = plain(value.get(it)) } }
        is JSONArray -> ArrayList<Any?>().also { list -> for (i in 0 until value.length()) list.add(plain(value.get(i))) }
        JSONObject.NULL -> null
        is String -> if (value.startsWith("bytes:")) value.removePrefix("bytes:").toByteArray() else value
        else -> value
    }
}
