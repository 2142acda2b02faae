/*
 * Writes the width and then the height to a parcel as two floats, and the Parcel constructor reads
 * them back in that order. Neither value is range-checked when it is built or read.
 */
package com.solrerio.blesdk.model.uiframework.element

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.ScaledSizeCreator

/** A UI element's size as a fraction of the screen's. */
class ScaledSize(val width: Float, val height: Float) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(width)
        dest.writeFloat(height)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScaledSize> = ScaledSizeCreator()
    }
}
