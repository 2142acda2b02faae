// Stand-in for Google Play services' geofencing (not on this machine). The client watches the
// registered circles against the locations Android's LocationManager reports and, on a
// transition a geofence asks for, sends its pending intent with the triggering ids; vo2 reads
// that intent back.
package com.solrerio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.location.GeofenceStatusCodes

class GeofencingClient(private val context: Context) {
    /** Adds the request's geofences; an id added again replaces the earlier geofence. */
    fun j(request: wo2, pendingIntent: PendingIntent): PlayTask<Unit> = PlayTask.run {
        GeofenceMonitor.add(context, request, pendingIntent)
    }

    fun c(ids: List<String>): PlayTask<Unit> = PlayTask.run {
        GeofenceMonitor.remove(ids)
    }
}

/** A circular geofence; [g] is its request id. */
class ro2(
    private val id: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val transitions: Int,
    val expiry: Long
) {
    fun g(): String = id

    override fun toString(): String = "Geofence($id, $latitude, $longitude, r=$radius)"

    class a_2 {
        private var id = ""
        private var latitude = 0.0
        private var longitude = 0.0
        private var radius = 0f
        private var transitions = 0
        private var expiry = -1L

        fun d(id: String) = apply { this.id = id }

        fun b(latitude: Double, longitude: Double, radius: Float) = apply {
            this.latitude = latitude
            this.longitude = longitude
            this.radius = radius
        }

        fun e(transitions: Int) = apply { this.transitions = transitions }

        fun c(expiry: Long) = apply { this.expiry = expiry }

        fun a(): ro2 = ro2(id, latitude, longitude, radius, transitions, expiry)
    }
}

/** A geofencing request: the geofences and the initial trigger (1 enter, 2 exit, 4 dwell). */
class wo2(val geofences: List<ro2>, val initialTrigger: Int) {
    class a_2 {
        private val geofences = mutableListOf<ro2>()
        private var initialTrigger = 0

        fun b(geofences: List<ro2>) = apply { this.geofences.addAll(geofences) }

        fun d(initialTrigger: Int) = apply { this.initialTrigger = initialTrigger }

        fun c(): wo2 = wo2(geofences.toList(), initialTrigger)
    }
}

/** A geofencing event read back from the intent the client sent. */
class vo2(private val errorCode: Int, private val geofences: List<ro2>) {
    fun d(): Boolean = errorCode != NO_ERROR

    fun b(): Int = errorCode

    fun c(): List<ro2> = geofences

    companion object {
        private const val NO_ERROR = -1
        internal const val EXTRA_ERROR = "com.solrerio.geofencing.ERROR"
        internal const val EXTRA_TRANSITION = "com.solrerio.geofencing.TRANSITION"
        internal const val EXTRA_GEOFENCES = "com.solrerio.geofencing.GEOFENCES"

        /** Null for an intent that the geofencing client did not send. */
        fun a(intent: Intent): vo2? {
            if (!intent.hasExtra(EXTRA_ERROR) && !intent.hasExtra(EXTRA_TRANSITION)) return null
            val ids = intent.getStringArrayExtra(EXTRA_GEOFENCES).orEmpty()
            return vo2(intent.getIntExtra(EXTRA_ERROR, NO_ERROR), ids.mapNotNull { GeofenceMonitor.find(it) })
        }
    }
}

object so2 {
    fun a(code: Int): String? = GeofenceStatusCodes.getStatusCodeString(code)
}

private object GeofenceMonitor : LocationListener {
    private class Watched(val fence: ro2, val intent: PendingIntent, val initialTrigger: Int, val expiresAt: Long) {
        var inside: Boolean? = null
    }

    private val watched = mutableListOf<Watched>()
    private var manager: LocationManager? = null
    private lateinit var context: Context

    @Synchronized
    fun add(context: Context, request: wo2, intent: PendingIntent) {
        this.context = context
        val ids = request.geofences.map { it.g() }
        watched.removeAll { it.fence.g() in ids }
        val now = SystemClock.elapsedRealtime()
        request.geofences.forEach {
            watched += Watched(it, intent, request.initialTrigger, if (it.expiry < 0) Long.MAX_VALUE else now + it.expiry)
        }
        val current = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager !== current) {
            manager?.removeUpdates(this)
            manager = current
            pi2.providers(current).forEach { current.requestLocationUpdates(it, 0L, 0f, this, Looper.getMainLooper()) }
        }
    }

    @Synchronized
    fun remove(ids: List<String>) {
        watched.removeAll { it.fence.g() in ids }
        if (watched.isEmpty()) {
            manager?.removeUpdates(this)
            manager = null
        }
    }

    @Synchronized
    fun find(id: String): ro2? = watched.firstOrNull { it.fence.g() == id }?.fence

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
                    null -> if (inside) w.initialTrigger and ENTER else w.initialTrigger and EXIT
                    inside -> 0
                    else -> if (inside) ENTER else EXIT
                }
                w.inside = inside
                if (transition != 0 && w.fence.transitions and transition != 0) {
                    fired.getOrPut(w.intent to transition) { mutableListOf() } += w.fence.g()
                }
            }
        }
        fired.forEach { (target, ids) ->
            target.first.send(context, 0, Intent()
                .putExtra(vo2.EXTRA_TRANSITION, target.second)
                .putExtra(vo2.EXTRA_GEOFENCES, ids.toTypedArray()))
        }
    }

    /** With location turned off, Play services drops the geofences and tells each intent. */
    override fun onProviderDisabled(provider: String) {
        val current = manager ?: return
        if (pi2.providers(current).isNotEmpty()) return
        val intents = synchronized(this) { watched.map { it.intent }.distinct().also { remove(watched.map { w -> w.fence.g() }) } }
        intents.forEach { it.send(context, 0, Intent().putExtra(vo2.EXTRA_ERROR, GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)) }
    }

    private const val ENTER = 1
    private const val EXIT = 2
}
