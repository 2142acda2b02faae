package com.solrerio

import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/** Who is told as a phase runs. */
interface PhaseDelegate

/** The context a phase command runs in. */
interface ExecutingContext

enum class PhaseId {
    SET_BUDDY_CHALLENGE_MINIMUM_STEP_THRESHOLD,
    UNINSTALL_UI_PACKAGE
}

enum class PhaseType {
    SEND_TRACK_INFO
}

object JsonKey {
    const val PHASE_ID = "phaseId"
    const val PHASE_UUID = "phaseUuid"
    const val REQUEST = "request"
    const val FILE_HANDLE = "fileHandle"
    const val MINIMUM_STEP_THRESHOLD = "minimumStepThreshold"
    const val UI_PACKAGE = "uiPackage"
    const val TRACK_INFO = "trackInfo"
    const val EVENT_ID = "eventId"
    const val EVENT_SEQUENCE = "eventSequence"
    const val ACTION = "action"
    const val NOTIFICATION_UID = "notificationUid"
}

object JsonUtils {
    fun put(json: JSONObject, key: String, value: Any?): JSONObject = json.put(key, value)
}

private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }

/** A phase that sends one request to the peripheral. */
open class CommandPhase(
    val peripheral: Peripheral,
    val delegate: PhaseDelegate,
    val phaseId: PhaseId,
    val requestData: ByteArray,
    val phaseUuid: String
) {
    /** The phase as JSON: its id, uuid and request bytes (hex). */
    open fun toJSONObject(): JSONObject = JSONObject()
        .put(JsonKey.PHASE_ID, phaseId.name)
        .put(JsonKey.PHASE_UUID, phaseUuid)
        .put(JsonKey.REQUEST, requestData.hex())
}

/** A phase that operates on one file of the peripheral. */
open class FileOperationPhase(
    val peripheral: Peripheral,
    val delegate: PhaseDelegate,
    val phaseId: PhaseId,
    val fileRequest: FileRequest
) {
    open fun toJSONObject(): JSONObject = JSONObject()
        .put(JsonKey.PHASE_ID, phaseId.name)
        .put(JsonKey.FILE_HANDLE, fileRequest.handle.toInt())
}

/** A command of the phase queue; each takes the next sequence number. */
open class PhaseCommand(
    val peripheral: Peripheral,
    val delegate: ExecutingContext,
    val phaseType: PhaseType,
    val needsResponse: Boolean,
    val id: Short,
    val isEncrypted: Boolean,
    val groupId: String
) {
    val sequence: Byte = nextSequence.getAndIncrement().toByte()

    open fun toJson(): JSONObject = JSONObject()
        .put("phaseType", phaseType.name)
        .put("id", id.toInt())
        .put("groupId", groupId)
        .put("sequence", sequence.toInt())

    open fun encodePayload(): ByteArray = ByteArray(0)

    private companion object {
        val nextSequence = AtomicInteger()
    }
}
