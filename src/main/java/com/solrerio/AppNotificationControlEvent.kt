/*
 * Wraps an app notification control action and the uid of the notification it applies to as a
 * device event with id APP_NOTIFICATION_EVENT. The event can be written as JSON or through a
 * Parcel. The Parcel constructor reads fields in the order writeToParcel writes them: base event
 * fields, then the action, then the uid. CREATOR rebuilds events from a Parcel.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.notification.AppNotificationControlAction
import org.json.JSONObject

class AppNotificationControlEvent : DeviceEvent {
    val action: AppNotificationControlAction
    val notificationUid: Int

    override fun toJSONObject(): JSONObject =
        JsonUtils.put(
            JsonUtils.put(super.toJSONObject(), JsonKey.ACTION, action.toJSONObject()),
            JsonKey.NOTIFICATION_UID,
            notificationUid
        )

    constructor(eventSequence: Byte, notificationUid: Int, action: AppNotificationControlAction) : super(
        DeviceEventId.APP_NOTIFICATION_EVENT,
        eventSequence
    ) {
        this.action = action
        this.notificationUid = notificationUid
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(action, flags)
        dest.writeInt(notificationUid)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The !! throws if the parcel holds null where the action should be.
        action =
            parcel.readParcelable(AppNotificationControlAction::class.java.classLoader)!!
        notificationUid = parcel.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppNotificationControlEvent> = AppNotificationControlEventCreator()
    }
}
