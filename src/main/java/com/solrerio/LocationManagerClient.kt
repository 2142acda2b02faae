/*
 * Implements LocationClient on Android's LocationManager. startPositionUpdates picks a provider
 * from the options' priority and registers one listener, kept in a field so stopPositionUpdates
 * can unregister it. getLastKnownPosition reads the cached fixes of the enabled providers.
 */
package com.solrerio

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest

/** Positions from Android's LocationManager: GPS for high accuracy, the network otherwise. */
class LocationManagerClient(context: Context) : LocationClient {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The listener registered by startPositionUpdates, or null while no updates run.
     */
    private var listener: LocationListener? = null

    override fun startPositionUpdates(options: LocationOptions, onPosition: (Location) -> Unit, onError: (LocationError) -> Unit) {
        // Only PRIORITY_HIGH_ACCURACY selects GPS; the balanced and low-power priorities both use
        // the network provider.
        val provider = if (options.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            LocationManager.GPS_PROVIDER
        } else {
            LocationManager.NETWORK_PROVIDER
        }
        val updates = LocationListener { onPosition(it) }
        listener = updates
        // Callbacks arrive on the main looper; intervalMillis and distanceFilter are the minimum
        // time and meters between updates.
        manager.requestLocationUpdates(provider, options.intervalMillis, options.distanceFilter, updates, Looper.getMainLooper())
    }

    override fun stopPositionUpdates() {
        listener?.let { manager.removeUpdates(it) }
        listener = null
    }

    override fun getLastKnownPosition(onPosition: (Location) -> Unit, onError: (LocationError) -> Unit) {
        // Only enabled providers are asked, and the newest fix by time wins; for example, a GPS
        // fix at 5000 beats a network fix at 4000.
        val last = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) onPosition(last) else onError(LocationError.positionUnavailable)
    }
}
