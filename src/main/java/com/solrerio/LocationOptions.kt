package com.solrerio

import com.google.android.gms.location.LocationRequest

/**
 * Location settings from a call's "config" map: "useAndroidLocationManager" (Boolean, default
 * false) picks Android's LocationManager over the fused client, "accuracy" ("high", "balanced" or
 * "low", default "high"), "interval" in milliseconds (default 1000) and "distanceFilter" in
 * meters (default 0).
 */
sealed class LocationOptions(val priority: Int, val intervalMillis: Long, val distanceFilter: Float) {
    companion object {
        fun fromMap(map: Map<String, Any>): LocationOptions {
            val priority = when (map["accuracy"]) {
                "balanced" -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                "low" -> LocationRequest.PRIORITY_LOW_POWER
                else -> LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            val interval = (map["interval"] as? Number)?.toLong() ?: 1000L
            val distance = (map["distanceFilter"] as? Number)?.toFloat() ?: 0f
            return if (map["useAndroidLocationManager"] == true) {
                AndroidLocationOptions(priority, interval, distance)
            } else {
                GmsLocationOptions(priority, interval, distance)
            }
        }
    }
}

class GmsLocationOptions(priority: Int, intervalMillis: Long, distanceFilter: Float) :
    LocationOptions(priority, intervalMillis, distanceFilter)

class AndroidLocationOptions(priority: Int, intervalMillis: Long, distanceFilter: Float) :
    LocationOptions(priority, intervalMillis, distanceFilter)
