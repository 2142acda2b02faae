package com.solrerio

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

/** Positions from Play services' fused location provider. */
class FusedLocationClient(context: Context) : LocationClient {
    private val client = ty3.a(context)
    private var callback: mx3? = null

    override fun startPositionUpdates(options: LocationOptions, onPosition: (Location) -> Unit, onError: (LocationError) -> Unit) {
        val request = LocationRequest.create().apply {
            setInterval(options.intervalMillis)
            setPriority(options.priority)
            setSmallestDisplacement(options.distanceFilter)
        }
        val updates = object : mx3() {
            override fun b(result: LocationResult) {
                result.lastLocation?.let(onPosition)
            }
        }
        callback = updates
        client.f(request, updates, Looper.getMainLooper())
    }

    override fun stopPositionUpdates() {
        callback?.let { client.k(it) }
        callback = null
    }

    override fun getLastKnownPosition(onPosition: (Location) -> Unit, onError: (LocationError) -> Unit) {
        client.m().f { if (it != null) onPosition(it) else onError(LocationError.positionUnavailable) }
    }
}
