// Stand-in for Google Play services' geofencing (not on this machine). The client watches Play
// services' own geofences against the locations Android's LocationManager reports and, on a
// transition a geofence asks for, sends its pending intent with the triggering ids;
// GeofencingEvent reads that intent back.
package com.solrerio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.Task

/**
 * Only removal by id is offered here; Play services' GeofencingClient also has a removeGeofences
 * overload that takes the PendingIntent and removes every geofence registered with it.
 */
class GeofencingClient(private val context: Context) {
    /** Adds the request's geofences; an id added again replaces the earlier geofence. */
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Unit> = finishedTask {
        GeofenceMonitor.add(context, request, pendingIntent)
    }

    fun removeGeofences(ids: List<String>): Task<Unit> = finishedTask {
        GeofenceMonitor.remove(ids)
    }
}

/** A geofencing event read back from the intent the client sent. */
class GeofencingEvent(val errorCode: Int, val triggeringGeofences: List<Geofence>) {
    fun hasError(): Boolean = errorCode != NO_ERROR

    companion object {
        private const val NO_ERROR = -1
        internal const val EXTRA_ERROR = "com.solrerio.geofencing.ERROR"
        internal const val EXTRA_TRANSITION = "com.solrerio.geofencing.TRANSITION"
        internal const val EXTRA_GEOFENCES = "com.solrerio.geofencing.GEOFENCES"

        /** Null for an intent that the geofencing client did not send. */
        fun fromIntent(intent: Intent): GeofencingEvent? {
            if (!intent.hasExtra(EXTRA_ERROR) && !intent.hasExtra(EXTRA_TRANSITION)) return null
            val ids = intent.getStringArrayExtra(EXTRA_GEOFENCES).orEmpty()
            return GeofencingEvent(intent.getIntExtra(EXTRA_ERROR, NO_ERROR), ids.mapNotNull { GeofenceMonitor.find(it) })
        }
    }
}

private object GeofenceMonitor : LocationListener {
    private class Watched(val fence: Geofence, val intent: PendingIntent, val initialTrigger: Int, val expiresAt: Long) {
        var inside: Boolean? = null
    }

    private val watched = mutableListOf<Watched>()
    private var manager: LocationManager? = null
    private lateinit var context: Context

    @Synchronized
    fun add(context: Context, request: GeofencingRequest, intent: PendingIntent) {
        this.context = context
        val ids = request.geofences.map { it.requestId }
        watched.removeAll { it.fence.requestId in ids }
        request.geofences.forEach {
            // No cap on the number of geofences is enforced here, unlike Play services, which
            // fails an app past 100 active geofences with GEOFENCE_TOO_MANY_GEOFENCES.
            watched += Watched(it, intent, request.initialTrigger, if (it.expirationTime < 0) Long.MAX_VALUE else it.expirationTime)
        }
        val current = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager !== current) {
            manager?.removeUpdates(this)
            manager = current
            FusedLocationProviderClient.providers(current).forEach { current.requestLocationUpdates(it, 0L, 0f, this, Looper.getMainLooper()) }
        }
    }

    @Synchronized
    fun remove(ids: List<String>) {
        watched.removeAll { it.fence.requestId in ids }
        if (watched.isEmpty()) {
            manager?.removeUpdates(this)
            manager = null
        }
    }

    @Synchronized
    fun find(id: String): Geofence? = watched.firstOrNull { it.fence.requestId == id }?.fence

    override fun onLocationChanged(location: Location) {
        val fired = LinkedHashMap<Pair<PendingIntent, Int>, MutableList<String>>()
        synchronized(this) {
            val now = SystemClock.elapsedRealtime()
            watched.removeAll { it.expiresAt <= now }
            for (w in watched) {
                val distance = FloatArray(1)
                Location.distanceBetween(location.latitude, location.longitude, w.fence.latitude, w.fence.longitude, distance)
                val inside = distance[0] <= w.fence.radius
                val transition = when (w.inside) {
                    // Only enter and exit are worked out; a fence or initial trigger asking for
                    // GEOFENCE_TRANSITION_DWELL never fires here, whereas Play services sends
                    // dwell after the fence's loitering delay.
                    null -> if (inside) w.initialTrigger and Geofence.GEOFENCE_TRANSITION_ENTER else w.initialTrigger and Geofence.GEOFENCE_TRANSITION_EXIT
                    inside -> 0
                    else -> if (inside) Geofence.GEOFENCE_TRANSITION_ENTER else Geofence.GEOFENCE_TRANSITION_EXIT
                }
                w.inside = inside
                if (transition != 0 && w.fence.transitionTypes and transition != 0) {
                    fired.getOrPut(w.intent to transition) { mutableListOf() } += w.fence.requestId
                }
            }
        }
        fired.forEach { (target, ids) ->
            target.first.send(context, 0, Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, target.second)
                .putExtra(GeofencingEvent.EXTRA_GEOFENCES, ids.toTypedArray()))
        }
    }

    /** With location turned off, Play services drops the geofences and tells each intent. */
    override fun onProviderDisabled(provider: String) {
        val current = manager ?: return
        if (FusedLocationProviderClient.providers(current).isNotEmpty()) return
        val intents = synchronized(this) { watched.map { it.intent }.distinct().also { remove(watched.map { w -> w.fence.requestId }) } }
        intents.forEach { it.send(context, 0, Intent().putExtra(GeofencingEvent.EXTRA_ERROR, GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)) }
    }

}
