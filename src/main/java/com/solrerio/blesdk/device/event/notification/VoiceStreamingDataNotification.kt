/*
 * Builds a device event whose id is always VOICE_STREAMING_DATA and which carries one chunk of
 * voice bytes plus a last-chunk flag. Writing puts the base event's fields first, then the bytes,
 * then the flag as 1 or 0. The Parcel constructor lets super read its part before it reads the
 * rest in that order.
 */
package com.solrerio.blesdk.device.event.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.DeviceEvent
import com.solrerio.DeviceEventId
import com.solrerio.VoiceStreamingDataNotificationCreator

/** A chunk of the voice the watch streams; [isLast] ends the stream. */
class VoiceStreamingDataNotification : DeviceEvent {
    val data: ByteArray
    val isLast: Boolean

    constructor(eventSequence: Byte, data: ByteArray, isLast: Boolean) : super(DeviceEventId.VOICE_STREAMING_DATA, eventSequence) {
        this.data = data
        this.isLast = isLast
    }

    constructor(parcel: Parcel) : super(parcel) {
        data = parcel.createByteArray()!!
        isLast = parcel.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByteArray(data)
        dest.writeInt(if (isLast) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceStreamingDataNotification> = VoiceStreamingDataNotificationCreator()
    }
}
