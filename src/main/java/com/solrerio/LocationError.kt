/*
 * Location failures, each with a wire code string and a readable description that toDescription
 * returns.
 */
package com.solrerio

enum class LocationError(val errorCode: String, private val description: String) {
    timeout("TIMEOUT", "No position was received within the time limit."),
    permissionDenied("PERMISSION_DENIED", "The user denied access to the device's location."),
    positionUnavailable("POSITION_UNAVAILABLE", "The device has no known position.");

    fun toDescription(): String = description
}
