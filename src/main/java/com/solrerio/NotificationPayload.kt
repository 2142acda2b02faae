/*
 * Parcelable notification payloads with a fixed write order: class name, uid and title, then each
 * subclass's own fields. Subclass CREATORs, built on PayloadCreator, expect the parcel positioned
 * after the class name. They read uid and title, then a lambda reads the remaining fields in the
 * order they were written.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable

/**
 * A notification sent to the watch. Written to a parcel, the concrete class name goes first, so
 * that [CREATOR] can rebuild the right payload.
 */
abstract class NotificationPayload(val uid: Int, val title: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.name)
        dest.writeInt(uid)
        dest.writeString(title)
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPayload> = NotificationParcelCreator()
    }
}

/** Creates a payload from the fields after the class name. */
private class PayloadCreator<T>(private val create: (Int, String, Parcel) -> T, private val array: (Int) -> Array<T?>) : Parcelable.Creator<T> {
    /**
     * The class name must already be consumed by the caller; a null title read here throws through
     * !!.
     */
    override fun createFromParcel(parcel: Parcel): T = create(parcel.readInt(), parcel.readString()!!, parcel)

    override fun newArray(size: Int): Array<T?> = array(size)
}

class SimpleNotificationPayload(uid: Int, title: String, val message: String) : NotificationPayload(uid, title) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // super writes the class name, uid and title first; message must follow them to match the
        // read order of the creator lambda.
        super.writeToParcel(dest, flags)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleNotificationPayload> =
            PayloadCreator({ uid, title, parcel -> SimpleNotificationPayload(uid, title, parcel.readString()!!) }, { arrayOfNulls(it) })
    }
}

class ExtendedNotificationPayload(uid: Int, title: String, val message: String, val appName: String, val postedAt: Long) :
    NotificationPayload(uid, title) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(message)
        dest.writeString(appName)
        dest.writeLong(postedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedNotificationPayload> = PayloadCreator({ uid, title, parcel ->
            ExtendedNotificationPayload(uid, title, parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        }, { arrayOfNulls(it) })
    }
}

class GroupedNotificationPayload(uid: Int, title: String, val messages: List<String>) : NotificationPayload(uid, title) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // writeStringList stores the count, then each string, which createStringArrayList reads
        // back in the same order.
        dest.writeStringList(messages)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupedNotificationPayload> =
            PayloadCreator({ uid, title, parcel -> GroupedNotificationPayload(uid, title, parcel.createStringArrayList()!!) }, { arrayOfNulls(it) })
    }
}
