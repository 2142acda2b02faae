package com.solrerio

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.flutter.plugin.common.EventChannel

/**
 * While Dart listens, sends each reading of the default sensor of [sensorType] (for the pressure
 * sensor, values[0] in hPa) to the event sink.
 */
class AltimeterStreamHandler(
    private val sensorManager: SensorManager,
    private val sensorType: Int
) : EventChannel.StreamHandler, SensorEventListener {
    private var events: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        this.events = events
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(sensorType), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onCancel(arguments: Any?) {
        sensorManager.unregisterListener(this)
        events = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        events?.success(event.values[0])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
