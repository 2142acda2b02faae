package com.obdanex.sdk.plugin_obdanex_sdk.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import org.json.JSONObject

/**
 * Runs the common services that applet pieces use. Each call hands GeofenceReceiver an intent
 * with the extras it reads.
 */
object ExecutorCommonService {
    /** What the Dart side asks of a piece's service ("extra_action"). */
    enum class MusicController(val value: String) {
        Start("start"),
        Update("update"),
        End("end")
    }

    /** The service a piece runs on ("extra_function"); stored as its FunctionType. */
    enum class ServiceType(val value: String) : FunctionType {
        GeoFence("geoFence")
    }

    /** The kind of applet piece ("extra_piece_type"). */
    enum class PieceType(val value: String) {
        Trigger("trigger"),
        Service("service"),
        Action("action")
    }

    interface FunctionType : Serializable

    private const val EXTRA = "com.obdanex.sdk.plugin_obdanex_sdk.util.ExecutorCommonService.EXTRA"

    fun start(context: Context, iiideaId: String?, pieceType: PieceType, serviceType: ServiceType, preference: JSONObject) {
        GeofenceReceiver.onStartGeofenceIntent(context, intent(iiideaId, pieceType, serviceType, preference))
    }

    fun update(context: Context, iiideaId: String?, pieceType: PieceType, serviceType: ServiceType, preference: JSONObject) {
        GeofenceReceiver.onUpdateGeofenceIntent(context, intent(iiideaId, pieceType, serviceType, preference))
    }

    fun end(context: Context, iiideaId: String?, pieceType: PieceType, serviceType: ServiceType) {
        GeofenceReceiver.onEndGeofenceIntent(context, intent(iiideaId, pieceType, serviceType, null))
    }

    private fun intent(iiideaId: String?, pieceType: PieceType, serviceType: ServiceType, preference: JSONObject?): Intent {
        val bundle = Bundle().apply {
            putSerializable("$EXTRA.BUNDLE.FUNCTION", serviceType)
            putSerializable("$EXTRA.BUNDLE.PIECE_TYPE", pieceType)
        }
        return Intent()
            .putExtra("$EXTRA.IIIDEA_ID", iiideaId)
            .putExtra("$EXTRA.PREFERENCE", preference?.toString())
            .putExtra("$EXTRA.BUNDLE", bundle)
    }
}
