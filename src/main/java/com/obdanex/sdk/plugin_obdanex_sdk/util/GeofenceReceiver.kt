/*
 * Maintains circular geofences for ideas, keyed by idea ID, on one process-wide object. A start
 * intent parses the idea's center, radius and enter-or-exit choice, adds the geofence to a shared
 * list and registers that whole list with the Play services geofencing client, whose events come
 * back to this same receiver. The first start also schedules a notify alarm twenty minutes out,
 * registers the receiver for the start action and begins high-accuracy location updates; a
 * non-null alarmManager marks that setup as done. On each geofence event the receiver reads the
 * last known location and rebroadcasts the triggering IDs with latitude and longitude, and
 * deleting the last geofence undoes the setup.
 */
package com.obdanex.sdk.plugin_obdanex_sdk.util

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.solrerio.FusedLocationProviderClient
import com.solrerio.GeofencingEvent
import com.solrerio.LocationServices
import com.solrerio.RiiirexpLOG
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

/**
 * As an object, every field below is shared by all callers in the process, and the same instance
 * is both the dynamically registered receiver and the target of the geofence PendingIntent.
 */
object GeofenceReceiver : BroadcastReceiver() {

    /**
     * Non-null only between the first start and the teardown in deleteGeofence;
     * onStartGeofenceIntent and onUpdateGeofenceIntent read it as the flag that setup is done.
     */
    private var alarmManager: AlarmManager? = null
    private var notifyPendingIntent: PendingIntent? = null
    /**
     * Created on the first startGeofence and never cleared, so its extras keep the idea ID,
     * preference and bundle from that first call.
     */
    private var startPendingIntent: PendingIntent? = null
    @SuppressLint("StaticFieldLeak")
    private var geofencingClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Local copy of the geofences handed to the system, at most one per request ID; it is sent
     * whole on each add, and once it is empty deleteGeofence tears down the shared setup.
     */
    private val geofenceList: MutableList<Geofence> = mutableListOf()

    override fun onReceive(context: Context, intent: Intent) {
        RiiirexpLOG.d("onReceive: in")
        // A null event or one that reports an error only logs; the status code becomes a readable
        // name, falling back to the fixed text.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            val errorMessage = if (geofencingEvent == null) {
                "Unknown error"
            } else {
                GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode) ?: "Unknown error"
            }
            RiiirexpLOG.e("onReceive: $errorMessage")
            return
        }

        // Collects the request IDs, which are idea IDs, of every geofence that fired in this
        // event.
        val triggerIdeaIdList = geofencingEvent?.triggeringGeofences?.map { it.requestId } ?: emptyList()

        // The broadcast waits for the last known location; if that is null, the event is dropped.
        geofencingClient?.lastLocation?.addOnSuccessListener { location: Location? ->
            location?.let {
                RiiirexpLOG.d("getLocation = $it")
                // The incoming intent is reused, so its existing extras travel along with the new
                // action and location; setPackage limits the broadcast to this app.
                intent.action = ACTION_UPDATE_NOTIFY
                intent.setPackage(context.packageName)
                intent.putExtra(EXTRA_IIIDEA_ID_LIST, triggerIdeaIdList.toTypedArray())
                intent.putExtra(EXTRA_LATITUDE, it.latitude)
                intent.putExtra(EXTRA_LONGITUDE, it.longitude)
                context.sendBroadcast(intent)
            }
        }
    }

    /**
     * Every extra is required: a missing bundle, function, piece type or idea ID returns without
     * effect. A missing preference becomes an empty string, whose parse throws JSONException and
     * yields an empty object; startGeofence then fails on the absent prefMap and only logs.
     */
    fun onStartGeofenceIntent(context: Context, intent: Intent) {
        RiiirexpLOG.d("startGeoFence: in $intent")

        // launch 의 extra 기본 정보 획득
        val bundle = intent.getBundleExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE")
            ?: return
        val function = bundle.getSerializable("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE.FUNCTION") as? ExecutorCommonService.FunctionType
            ?: return
        val pieceType = bundle.getSerializable("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE.PIECE_TYPE") as? ExecutorCommonService.PieceType
            ?: return
        val ideaId = intent.getStringExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.IIIDEA_ID")
            ?: return
        val preference = try {
            JSONObject(intent.getStringExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.PREFERENCE") ?: "")
        } catch (e: JSONException) {
            RiiirexpLOG.e(e)
            JSONObject()
        }

        if (alarmManager == null) {
            // 최초 1회 수행
            // 알림을 구독하는 알람을 생성하고 브로드 캐스트 리시버 등록 (ACTION_GEOFENCE_START)
            // 위치 정보를 관찰하는 로케이션 콜백 생성
            scheduleNotifyAlarm(context, ideaId, pieceType, function, preference)
            // On API 33 and later registerReceiver requires an export flag, and
            // RECEIVER_NOT_EXPORTED is passed here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    this,
                    IntentFilter(ACTION_GEOFENCE_START),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(this, IntentFilter(ACTION_GEOFENCE_START))
            }
            requestLocationUpdates(context)
        }
        // Runs on every call, first or not, so each new idea joins the shared list.
        startGeofence(context, ideaId, pieceType, function, preference)
    }

    /**
     * Needs only the idea ID; teardown of the shared setup happens inside deleteGeofence once the
     * list is empty.
     */
    fun onEndGeofenceIntent(context: Context, intent: Intent) {
        RiiirexpLOG.d("endGeoFence: in $intent")
        // launch 의 extra 기본 정보 획득
        val ideaId = intent.getStringExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.IIIDEA_ID")
            ?: return
        deleteGeofence(context, ideaId)
    }

    fun onUpdateGeofenceIntent(context: Context, intent: Intent) {
        RiiirexpLOG.d("updateGeoFence: in $intent")
        // launch 의 extra 기본 정보 획득
        val bundle = intent.getBundleExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE")
            ?: return
        val function = bundle.getSerializable("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE.FUNCTION") as? ExecutorCommonService.FunctionType
            ?: return
        val pieceType = bundle.getSerializable("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE.PIECE_TYPE") as? ExecutorCommonService.PieceType
            ?: return
        val ideaId = intent.getStringExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.IIIDEA_ID")
            ?: return
        val preference = try {
            JSONObject(intent.getStringExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.PREFERENCE") ?: "")
        } catch (e: JSONException) {
            RiiirexpLOG.e(e)
            JSONObject()
        }
        // Before the first start this call is ignored. Afterwards the PendingIntent keeps request
        // code 888 with FLAG_UPDATE_CURRENT, so its extras take this idea's values and the new
        // alarm replaces the pending one.
        if (alarmManager != null) {
            scheduleNotifyAlarm(context, ideaId, pieceType, function, preference)
        }
    }

    fun requestLocationUpdates(context: Context)  {
        // High accuracy with a fastest interval of 5000 ms; the callback below only logs each
        // location it receives.
        val locationRequest = LocationRequest.create().apply {
            setFastestInterval(5000L)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for(location in locationResult.locations) {
                    RiiirexpLOG.d("Now location $location")
                }
            }
        }

        // The client stored here is the one onReceive asks for the last location and the one
        // deleteGeofence uses to stop these updates, which are delivered on the main looper.
        geofencingClient = LocationServices.getFusedLocationProviderClient(context)

        geofencingClient?.requestLocationUpdates(
            locationRequest,
            locationCallback!!,
            Looper.getMainLooper()
        )
    }

    /**
     * The local list changes only after the system confirms the removal; a failure leaves both
     * unchanged and only logs.
     */
    fun deleteGeofence(context: Context, ideaId: String) {
        RiiirexpLOG.d("delete: in $ideaId")
        LocationServices.getGeofencingClient(context)
            .removeGeofences(listOf(ideaId))
        .addOnSuccessListener {
            RiiirexpLOG.d("delete: success")
            removeGeofence(ideaId)
            // An empty list means no geofences remain, so the first-start setup is undone;
            // clearing alarmManager lets the next start run that setup again.
            if (geofenceList.isEmpty()) {
                if (alarmManager != null) {
                    RiiirexpLOG.d("delete: cancel Alarm")
                    alarmManager?.cancel(notifyPendingIntent)
                    alarmManager = null
                    notifyPendingIntent = null
                }
                // 위치 정보 관찰을 해제
                geofencingClient?.removeLocationUpdates(locationCallback!!)

                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; catching it lets the teardown finish with only a log line.
                try {
                    // 브로드캐스트 수신기 해제
                    context.unregisterReceiver(this)
                } catch (e: Exception) {
                    RiiirexpLOG.e("delete: unregisterReceiver error ${e.message}")
                }
            }
            RiiirexpLOG.d("delete: After delete GeofenceList $geofenceList")
        }
        .addOnFailureListener {
            RiiirexpLOG.e("delete: Fail ${it.message}")
        }
    }

    fun startGeofence(
        context: Context,
        ideaId: String,
        pieceType: ExecutorCommonService.PieceType,
        function: ExecutorCommonService.FunctionType,
        preference: JSONObject
    ) {
        RiiirexpLOG.d("start: in")
        try {
            // preference must hold prefMap as [latitude, longitude], radius in meters, and
            // inOrOut; any missing or wrongly typed key throws JSONException, which is caught
            // below, and nothing is registered. Example:
            // {"prefMap":[10.0,20.0],"radius":200,"inOrOut":"in"} gives a 200 m circle around
            // 10.0, 20.0 that fires on entry.
            val jsonArray = preference.getJSONArray("prefMap")
            val latitude = jsonArray.getDouble(0)
            val longitude = jsonArray.getDouble(1)
            val radius = preference.getDouble("radius")
            // 1: enter, 2: exit
            val transitionType = if (preference.getString("inOrOut") == "in") {
                Geofence.GEOFENCE_TRANSITION_ENTER
            } else {
                Geofence.GEOFENCE_TRANSITION_EXIT
            }

            // Dropping any earlier entry with this ID keeps one geofence per ID, so starting an
            // idea again replaces its region instead of adding a duplicate.
            removeGeofence(ideaId)
            geofenceList.add(
                Geofence.Builder()
                    .setRequestId(ideaId)
                    .setCircularRegion(latitude, longitude, radius.toFloat())
                    .setTransitionTypes(transitionType)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build()
            )

            // initial trigger: dwell
            val geofencingRequest = GeofencingRequest.Builder()
                .addGeofences(geofenceList)
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .build()

            if (startPendingIntent == null) {
                startPendingIntent = PendingIntent.getBroadcast(
                    context,
                    REQ_CODE_START,
                    Intent().apply {
                        val funcBundle = Bundle().apply {
                            putSerializable("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE.FUNCTION", function)
                            putSerializable("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE.PIECE_TYPE", pieceType)
                        }
                        action = ACTION_GEOFENCE_START
                        putExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.IIIDEA_ID", ideaId)
                        putExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.PREFERENCE", preference.toString())
                        putExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE", funcBundle)
                    },
                    // Mutable, so the geofencing client can add the triggering geofences to it.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            }
            // Success and failure only log; the list already includes the new geofence in both
            // cases.
            LocationServices.getGeofencingClient(context)
                .addGeofences(geofencingRequest, startPendingIntent!!)
                .addOnSuccessListener {
                    RiiirexpLOG.d("start: success")
                    RiiirexpLOG.d("start: After add GeofenceList $geofenceList")
                }
                .addOnFailureListener { e ->
                    RiiirexpLOG.e("start: Fail ${e.message}")
                }
        } catch (e: JSONException) {
            RiiirexpLOG.e("start: Fail ${e.message}")
        }
    }

    fun scheduleNotifyAlarm(
        context: Context,
        ideaId: String,
        pieceType: ExecutorCommonService.PieceType,
        function: ExecutorCommonService.FunctionType,
        preference: JSONObject
    ) {
        RiiirexpLOG.d("setAlarm: in")
        val calendar: Calendar = Calendar.getInstance()
        // 20 * 60 * 1000 = 1,200,000 ms, so the alarm fires twenty minutes from now.
        val afterMillisecond = 20 * 60 * 1000
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.MILLISECOND, afterMillisecond)

        val intent = Intent()
        val bundle = Bundle().apply {
            putSerializable("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE.FUNCTION", function)
            putSerializable("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE.PIECE_TYPE", pieceType)
        }
        intent.action = "com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.ACTION.NOTIFY"
        intent.putExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.IIIDEA_ID", ideaId)
        intent.putExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.PREFERENCE", preference.toString())
        intent.putExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA.BUNDLE", bundle)

        // Request code 888 with FLAG_UPDATE_CURRENT makes later calls update this PendingIntent's
        // extras instead of creating a second one. It is immutable, while the geofence
        // PendingIntent is mutable so that triggering geofences can be added to it.
        notifyPendingIntent = PendingIntent.getBroadcast(
            context,
            REQ_CODE_NOTIFY,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP with setExactAndAllowWhileIdle fires once at that wall-clock time, even while
        // idle; it does not repeat, and scheduling again with the same PendingIntent replaces it.
        alarmManager?.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            notifyPendingIntent
        )
    }

    /**
     * Edits only the local list; removal from the system is done separately in deleteGeofence.
     */
    fun removeGeofence(ideaId: String) {
        RiiirexpLOG.d("removeGeofence: in")
        geofenceList.removeAll { it.requestId == ideaId }
    }

    /**
     * Used both as the action of the geofence PendingIntent and as the receiver's filter; the two
     * must match for events to reach onReceive.
     */
    private const val ACTION_GEOFENCE_START = "com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.ACTION.START"
    private const val ACTION_UPDATE_NOTIFY = "com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.ACTION.UPDATE_NOTIFY"
    private const val EXTRA_IIIDEA_ID_LIST = "com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.EXTRA.IIIDEA_ID_LIST"
    private const val EXTRA_LONGITUDE = "com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.EXTRA.LONGITUDE"
    private const val EXTRA_LATITUDE = "com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.EXTRA.LATITUDE"
    /**
     * Distinct request codes keep the notify and geofence PendingIntents from matching each other.
     */
    private const val REQ_CODE_NOTIFY = 888
    private const val REQ_CODE_START = 999
}
