// Stand-in for Google Play services' location APIs (not on this machine). ty3.a gives the fused
// location client, which hands on to Android's LocationManager, so the locations Android reports
// reach its callbacks; ty3.b gives the geofencing client (GeofencingClient.kt).
package com.solrerio

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.util.concurrent.ConcurrentHashMap

object ty3 {
    fun a(context: Context): pi2 = pi2(context.applicationContext)

    fun b(context: Context): GeofencingClient = GeofencingClient(context.applicationContext)
}

/** Callback of location updates: [b] gets each result. */
abstract class mx3 {
    open fun b(result: LocationResult) {
    }
}

/** A finished task: a listener added for its outcome runs at once. */
class PlayTask<T>(private val value: T?, private val failure: Exception?) {
    @Suppress("UNCHECKED_CAST")
    fun f(listener: (T) -> Unit): PlayTask<T> {
        if (failure == null) listener(value as T)
        return this
    }

    fun d(listener: (Exception) -> Unit): PlayTask<T> {
        failure?.let(listener)
        return this
    }

    companion object {
        fun <T> run(work: () -> T): PlayTask<T> = try {
            PlayTask(work(), null)
        } catch (e: Exception) {
            PlayTask(null, e)
        }
    }
}

/** The fused location client. */
class pi2(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Delivers each location of the enabled providers to [callback] on [looper]. */
    fun f(request: LocationRequest, callback: mx3, looper: Looper) {
        k(callback)
        val listener = LocationListener { callback.b(LocationResult.create(listOf(it))) }
        listeners[callback] = manager to listener
        for (provider in providers(manager)) {
            manager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters, listener, looper)
        }
    }

    fun k(callback: mx3) {
        listeners.remove(callback)?.let { (manager, listener) -> manager.removeUpdates(listener) }
    }

    /** The newest last known location of the enabled providers, or null. */
    fun m(): PlayTask<Location?> = PlayTask.run {
        providers(manager).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos }
    }

    companion object {
        private val listeners = ConcurrentHashMap<mx3, Pair<LocationManager, LocationListener>>()

        fun providers(manager: LocationManager): List<String> =
            manager.getProviders(true) - LocationManager.PASSIVE_PROVIDER
    }
}
