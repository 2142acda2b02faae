/*
 * Parcelable creator that rebuilds a WatchParameterFile through its Parcel constructor and makes
 * arrays of it that start filled with null.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.file.WatchParameterFile

internal class WatchParameterFileCreator : Parcelable.Creator<WatchParameterFile> {
    override fun createFromParcel(parcel: Parcel): WatchParameterFile = WatchParameterFile(parcel)

    override fun newArray(size: Int): Array<WatchParameterFile?> = arrayOfNulls(size)
}
