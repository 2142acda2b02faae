// Stand-in for Google Play services' location APIs (not on this machine). LocationServices gives
// the fused location client, which hands on to Android's LocationManager, so the locations Android
// reports reach Play services' own LocationCallback; and the geofencing client
// (GeofencingClient.kt). Their answers are Play services' own finished tasks.
package com.solrerio

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

object LocationServices {
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext)

    fun getGeofencingClient(context: Context): GeofencingClient = GeofencingClient(context.applicationContext)
}

/** A finished task: the value of [work], or the exception it threw. */
internal fun <T> finishedTask(work: () -> T): Task<T> = try {
    Tasks.forResult(work())
} catch (e: Exception) {
    Tasks.forException(e)
}

/** The fused location client. */
class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Delivers each location of the enabled providers to [callback] on [looper]. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper) {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = manager to listener
        for (provider in providers(manager)) {
            manager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters, listener, looper)
        }
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { (manager, listener) -> manager.removeUpdates(listener) }
    }

    /** The newest last known location of the enabled providers, or null. */
    val lastLocation: Task<Location?>
        get() = finishedTask {
            providers(manager).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos }
        }

    companion object {
        private val listeners = ConcurrentHashMap<LocationCallback, Pair<LocationManager, LocationListener>>()

        fun providers(manager: LocationManager): List<String> =
            manager.getProviders(true) - LocationManager.PASSIVE_PROVIDER
    }
}
