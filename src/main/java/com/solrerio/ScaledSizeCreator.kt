/*
 * Parcelable creator for ScaledSize that rebuilds one from a parcel through its Parcel
 * constructor.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.uiframework.element.ScaledSize

class ScaledSizeCreator : Parcelable.Creator<ScaledSize> {
    override fun createFromParcel(source: Parcel): ScaledSize {
        return ScaledSize(source)
    }

    override fun newArray(size: Int): Array<ScaledSize?> {
        // Returns an array of the requested size whose slots are all null.
        return arrayOfNulls(size)
    }
}
