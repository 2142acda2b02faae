/*
 * Checks under Robolectric that AltimeterPlugin streams barometer readings over the fs_altimeter
 * channel. The test registers a shadow pressure sensor and attaches the plugin to a Flutter
 * engine. It then listens from a Dart-side helper and feeds in two readings. Finally it cancels
 * and detaches, checking at each step that delivery stops.
 */
package com.solrerio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class AltimeterPluginTest {
    @Test
    fun streamsPressureReadingsUntilCancelledAndDetached() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
        sensors.addSensor(barometer)
        val engine = FlutterEngine()
        val binding = FlutterPlugin.FlutterPluginBinding(app, engine)
        val plugin = AltimeterPlugin()
        plugin.onAttachedToEngine(binding)
        val dart = DartSide(engine.dartExecutor)
        val events = dart.watch("fs_altimeter")

        // Listening is expected to reply as a one-item list holding null; after detach, the same
        // call yields plain null.
        assertEquals(listOf(null), dart.call("fs_altimeter", "listen"))
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, floatArrayOf(1013.25f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, floatArrayOf(990.5f)).build())
        // Each sensor event should arrive as its own one-float list, in the order it was sent.
        assertEquals(listOf(listOf(1013.25f), listOf(990.5f)), events)

        dart.call("fs_altimeter", "cancel")
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, floatArrayOf(980f)).build())
        // The 980 reading sent after cancel must add nothing, so the count stays at two, and the
        // plugin must have dropped its sensor listener.
        assertEquals(2, events.size)
        assertEquals(emptyList<Any>(), sensors.listeners)

        plugin.onDetachedFromEngine(binding)
        assertEquals(null, dart.call("fs_altimeter", "listen"))
    }
}
