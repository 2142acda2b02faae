/*
 * Bridges a Flutter method channel to GeoFence background work: handleMethodCall decodes the
 * channel arguments into enum values, and dispatchAction forwards them to ExecutorCommonService.
 * Start and End calls are counted so that a single broadcast receiver is registered on the first
 * Start and unregistered when the count falls back to zero. While that receiver is registered,
 * each matching broadcast is turned into a JSON string and sent back to Flutter as
 * "onGeoFenceUpdate". The count and the receiver live in this singleton object, so they are shared
 * by all callers.
 */
package com.obdanex.sdk.plugin_obdanex_sdk.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.solrerio.log
import com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.MusicController
import com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.PieceType
import com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.ServiceType
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

object GeoFenceUpdateHandler {
    /**
     * Holds the channel given at registration, so updates go to whichever channel was passed with
     * the Start that created it.
     */
    class GeoFenceUpdateReceiver(private val channel: MethodChannel) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Missing extras fall back to an empty id list and to 0.0 for both coordinates, so a
            // broadcast is forwarded even without them.
            val iiideaIdList = intent.getStringArrayExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.EXTRA.IIIDEA_ID_LIST") ?: arrayOf()
            val latitude = intent.getDoubleExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.EXTRA.LATITUDE", 0.0)
            val longitude = intent.getDoubleExtra("com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.EXTRA.LONGITUDE", 0.0)
            // The id array is stored under the key "applet_id_list", and the result is serialized
            // to a string before it is sent.
            val data = JSONObject(mapOf(
                "applet_id_list" to iiideaIdList,
                "latitude" to latitude,
                "longitude" to longitude
            )).toString()
            channel.invokeMethod("onGeoFenceUpdate", data)
        }
    }

    // Number of started GeoFence pieces; the receiver lives while it is above zero
    private var geoFenceRefCount = 0;
    /**
     * Non-null only between the Start that raised the count to one and the End that brought it
     * back to zero.
     */
    private var geoFenceReceiver: BroadcastReceiver? = null

    /**
     * Each call builds and registers a new receiver, so the caller must keep the returned instance
     * in order to unregister it later.
     */
    fun registerGeoFenceUpdate(context: Context, channel: MethodChannel): BroadcastReceiver {
        val geoFenceUpdateReceiver = GeoFenceUpdateReceiver(channel)
        // On API 33 and above, RECEIVER_NOT_EXPORTED stops broadcasts from other apps from
        // reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(geoFenceUpdateReceiver, IntentFilter("com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.ACTION.UPDATE_NOTIFY"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(geoFenceUpdateReceiver, IntentFilter("com.obdanex.sdk.plugin_obdanex_sdk.util.GeoFenceServiceReceiver.ACTION.UPDATE_NOTIFY"))
        }
        return geoFenceUpdateReceiver
    }

    fun unregisterGeoFenceUpdate(context: Context, broadcastReceiver: BroadcastReceiver) {
        try {
            // An exception, such as the one thrown for a receiver that is not registered, is
            // logged and not rethrown.
            context.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            log("unregisterGeoFenceUpdate: error ${e.message}")
        }
    }

    /**
     * Only GeoFence with Start, Update or End does anything; any other combination falls through
     * and does nothing.
     */
    fun dispatchAction(
        context: Context, channel: MethodChannel,
        channelAction: MusicController, appletService: ServiceType, pieceType: PieceType,
        iiideaId: String?, preference: JSONObject,
    ): String? {
        when (appletService) {
            ServiceType.GeoFence -> {
                when (channelAction) {
                    MusicController.Start -> {
                        geoFenceRefCount += 1
                        // Only the first Start registers; for example, two Starts give a count of
                        // 2 but still only one receiver.
                        if (geoFenceRefCount == 1) {
                            geoFenceReceiver = registerGeoFenceUpdate(context, channel)
                        }
                        ExecutorCommonService.start(context, iiideaId, pieceType, appletService, preference)
                    }

                    // Update leaves the count and the receiver unchanged.
                    MusicController.Update -> ExecutorCommonService.update(
                        context,
                        iiideaId,
                        pieceType,
                        appletService,
                        preference
                    )

                    MusicController.End -> {
                        // An extra End keeps the count at zero instead of making it negative, and
                        // ExecutorCommonService.end is still called.
                        if (geoFenceRefCount > 0) geoFenceRefCount -= 1
                        if (geoFenceRefCount == 0 && geoFenceReceiver != null) {
                            unregisterGeoFenceUpdate(context, geoFenceReceiver!!)
                            geoFenceReceiver = null
                        }
                        ExecutorCommonService.end(context, iiideaId, pieceType, appletService)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        // Always returns null, which handleMethodCall passes back as success.
        return null
    }

    fun handleMethodCall(context: Context, channel: MethodChannel, arguments: Any): String? {
        var errorMsg: String? = null
        try {
            val map = arguments as Map<*, *>
            val action = map["extra_action"] as String
            val function = map["extra_function"] as String
            val type = map["extra_piece_type"] as String
            val iiideaId = map["extra_iiidea_id"] as String
            val preference = map["extra_preference"] as Map<*, *>
            val preferenceJSON = JSONObject(preference)
            // first throws when no enum value matches, and the catch below turns that into an
            // error message.
            val channelAction = MusicController.values().first { it.value == action }
            val appletService = ServiceType.values().first { it.value == function }
            val pieceType = PieceType.values().first { it.value == type }
            return dispatchAction(
                context,
                channel,
                channelAction,
                appletService,
                pieceType,
                iiideaId,
                preferenceJSON
            )
        } catch (e: Exception) {
            errorMsg = e.message
        }
        // Null means success; otherwise it holds the message of the exception from a missing key,
        // a wrong type or an unknown value.
        return errorMsg
    }
}
