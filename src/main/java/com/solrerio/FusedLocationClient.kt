/*
 * Gets positions from the fused location provider of Play services. startPositionUpdates keeps its
 * callback so that stopPositionUpdates can remove it. A second start without a stop replaces the
 * kept callback, and only the newest one can then be removed.
 */
package com.solrerio

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

/** Positions from Play services' fused location provider. */
class FusedLocationClient(context: Context) : LocationClient {
    private val client = LocationServices.getFusedLocationProviderClient(context)
    private var callback: LocationCallback? = null

    override fun startPositionUpdates(options: LocationOptions, onPosition: (Location) -> Unit, onError: (LocationError) -> Unit) {
        val request = LocationRequest.create().apply {
            setInterval(options.intervalMillis)
            setPriority(options.priority)
            setSmallestDisplacement(options.distanceFilter)
        }
        val updates = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A result without a last location is dropped; updates never call onError.
                result.lastLocation?.let(onPosition)
            }
        }
        callback = updates
        // Callbacks run on the main thread's looper.
        client.requestLocationUpdates(request, updates, Looper.getMainLooper())
    }

    override fun stopPositionUpdates() {
        callback?.let { client.removeLocationUpdates(it) }
        callback = null
    }

    override fun getLastKnownPosition(onPosition: (Location) -> Unit, onError: (LocationError) -> Unit) {
        // A null last location reports positionUnavailable; a failed task reaches neither
        // callback.
        client.lastLocation.addOnSuccessListener { if (it != null) onPosition(it) else onError(LocationError.positionUnavailable) }
    }
}
