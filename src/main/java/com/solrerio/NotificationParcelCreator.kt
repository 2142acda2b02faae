/*
 * Rebuilds a NotificationPayload from a Parcel by handing the rest of the parcel to one of three
 * concrete payload creators. Whoever writes the parcel must put the concrete class name before the
 * payload's own fields.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable

internal class NotificationParcelCreator : Parcelable.Creator<NotificationPayload> {
    // the concrete type is chosen by the class name written ahead of the data
    override fun createFromParcel(parcel: Parcel): NotificationPayload? {
        // A missing name, like any name not listed below, makes this return null without reading
        // further.
        val className: String = parcel.readString() ?: ""
        return when (className) {
            SimpleNotificationPayload::class.java.name -> SimpleNotificationPayload.CREATOR.createFromParcel(parcel) as NotificationPayload
            ExtendedNotificationPayload::class.java.name -> ExtendedNotificationPayload.CREATOR.createFromParcel(parcel) as NotificationPayload
            GroupedNotificationPayload::class.java.name -> GroupedNotificationPayload.CREATOR.createFromParcel(parcel) as NotificationPayload
            else -> null
        }
    }

    /**
     * Array slots start as null.
     */
    override fun newArray(i: Int): Array<NotificationPayload?> {
        return arrayOfNulls(i)
    }
}
