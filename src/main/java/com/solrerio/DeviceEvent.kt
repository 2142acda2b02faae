/*
 * Carries a device event's id and sequence through parcels and JSON. The parcel constructor reads
 * the fields in the order writeToParcel writes them: first the id's enum name, then the sequence
 * byte.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

enum class DeviceEventId {
    APP_NOTIFICATION_EVENT,
    VOICE_STREAMING_DATA
}

/** An event the watch sent: its id and sequence number. */
abstract class DeviceEvent : Parcelable {
    val eventId: DeviceEventId
    val eventSequence: Byte

    constructor(eventId: DeviceEventId, eventSequence: Byte) {
        this.eventId = eventId
        this.eventSequence = eventSequence
    }

    constructor(parcel: Parcel) {
        // An unknown or missing name throws, from valueOf or from the non-null assertion.
        eventId = DeviceEventId.valueOf(parcel.readString()!!)
        eventSequence = parcel.readByte()
    }

    /**
     * The byte goes out signed, so a sequence of 0xFF becomes -1.
     */
    open fun toJSONObject(): JSONObject =
        JSONObject().put(JsonKey.EVENT_ID, eventId.name).put(JsonKey.EVENT_SEQUENCE, eventSequence.toInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId.name)
        dest.writeByte(eventSequence)
    }

    override fun describeContents(): Int = 0
}

/**
 * Lets AppNotificationControlEvent be rebuilt from a parcel.
 */
internal class AppNotificationControlEventCreator : Parcelable.Creator<AppNotificationControlEvent> {
    override fun createFromParcel(parcel: Parcel): AppNotificationControlEvent = AppNotificationControlEvent(parcel)

    override fun newArray(size: Int): Array<AppNotificationControlEvent?> = arrayOfNulls(size)
}
