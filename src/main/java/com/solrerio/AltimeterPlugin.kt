/*
 * Exposes barometric pressure readings to Flutter through the "fs_altimeter" event channel. On
 * attach it gets the sensor manager from the application context, wraps it with the pressure
 * sensor type in a stream handler, and binds that handler to the channel. On detach it removes the
 * handler.
 */
package com.solrerio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AltimeterPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Assigned only in onAttachedToEngine, so onDetachedFromEngine must follow an attach or
     * reading this lateinit throws.
     */
    lateinit var channel: EventChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val context = flutterPluginBinding.applicationContext
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val altimeterStreamHandler = AltimeterStreamHandler(sensorManager, Sensor.TYPE_PRESSURE)
        channel = EventChannel(flutterPluginBinding.binaryMessenger, "fs_altimeter")
        channel.setStreamHandler(altimeterStreamHandler)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // no method calls are handled; data is delivered through the event channel
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setStreamHandler(null)
    }
}
