/*
 * Parcels a complication theme as the text colour, then the background colour, then the font name,
 * and the Parcel constructor reads them in that order. The colours travel as plain signed ints, so
 * opaque white, 0xFFFFFFFF, is carried as -1.
 */
package com.solrerio.blesdk.model.uiframework.element.classic.complication

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.ComplicationThemeCreator

/** A complication's colours (ARGB) and font. */
class ComplicationTheme(val textColor: Int, val backgroundColor: Int, val fontName: String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(textColor)
        dest.writeInt(backgroundColor)
        dest.writeString(fontName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplicationTheme> = ComplicationThemeCreator()
    }
}
