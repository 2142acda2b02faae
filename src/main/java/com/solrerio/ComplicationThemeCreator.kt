/*
 * Supplies the Parcelable creator that rebuilds a ComplicationTheme from a Parcel and allocates
 * null-filled arrays of them.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.uiframework.element.classic.complication.ComplicationTheme

class ComplicationThemeCreator : android.os.Parcelable.Creator<ComplicationTheme> {
    override fun createFromParcel(source: Parcel): ComplicationTheme =
        ComplicationTheme(source)

    override fun newArray(i: Int): Array<ComplicationTheme?> = arrayOfNulls(i)
}
