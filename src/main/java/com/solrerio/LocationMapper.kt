/*
 * Flattens a Location into a string-keyed map, widening float fields to Double and exposing
 * bearing as "heading"; timestamp stays the Long fix time.
 */
package com.solrerio

import android.location.Location

object LocationMapper {
    fun toMap(location: Location): Map<String, Any> = mapOf(
        "latitude" to location.latitude,
        "longitude" to location.longitude,
        "accuracy" to location.accuracy.toDouble(),
        "altitude" to location.altitude,
        "speed" to location.speed.toDouble(),
        "heading" to location.bearing.toDouble(),
        "timestamp" to location.time
    )
}
