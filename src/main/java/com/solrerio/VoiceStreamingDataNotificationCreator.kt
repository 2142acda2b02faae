/*
 * Rebuilds VoiceStreamingDataNotification objects from a Parcel and supplies arrays of them, as
 * Android's Parcelable unmarshalling needs.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.notification.VoiceStreamingDataNotification

class VoiceStreamingDataNotificationCreator : Parcelable.Creator<com.solrerio.blesdk.device.event.notification.VoiceStreamingDataNotification> {
    /**
     * The notification's Parcel constructor reads the fields.
     */
    override fun createFromParcel(source: Parcel): VoiceStreamingDataNotification = VoiceStreamingDataNotification(source)

    /**
     * Every slot starts null for the caller to fill.
     */
    override fun newArray(size: Int): Array<VoiceStreamingDataNotification?> = arrayOfNulls(size)
}
