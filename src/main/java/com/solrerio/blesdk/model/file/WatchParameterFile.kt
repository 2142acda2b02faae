/*
 * Parcels a watch parameter file as the major version, then the minor version, then the raw bytes,
 * and the Parcel constructor reads them back in that order. If the parcel holds a null byte array
 * there, that constructor throws.
 */
package com.solrerio.blesdk.model.file

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.WatchParameterFileCreator

/** The watch's parameter file: its version and content. */
class WatchParameterFile(val majorVersion: Int, val minorVersion: Int, val data: ByteArray) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.createByteArray()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(majorVersion)
        dest.writeInt(minorVersion)
        dest.writeByteArray(data)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchParameterFile> = WatchParameterFileCreator()
    }
}
