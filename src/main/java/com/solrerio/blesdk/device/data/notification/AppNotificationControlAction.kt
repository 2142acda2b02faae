/*
 * Carries the action taken on a notification, plus optional reply text, and writes it out as JSON
 * or through an Android Parcel. The parcel holds the type's name first and the reply second. The
 * Parcel constructor reads them back in that order, so both sides must keep the same order.
 */
package com.solrerio.blesdk.device.data.notification

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/** What the user did to a notification on the watch: dismiss, reject or accept a call, reply. */
class AppNotificationControlAction(val type: Type, val replyMessage: String?) : Parcelable {
    enum class Type { DISMISS, REJECT_CALL, ACCEPT_CALL, REPLY }

    /**
     * Throws if the parcel holds no type string, or if the string is not the name of a Type
     * constant.
     */
    constructor(parcel: Parcel) : this(Type.valueOf(parcel.readString()!!), parcel.readString())

    fun toJSONObject(): JSONObject = JSONObject().put("type", type.name).put("replyMessage", replyMessage)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(replyMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppNotificationControlAction> {
            override fun createFromParcel(parcel: Parcel) = AppNotificationControlAction(parcel)

            override fun newArray(size: Int): Array<AppNotificationControlAction?> = arrayOfNulls(size)
        }
    }
}
