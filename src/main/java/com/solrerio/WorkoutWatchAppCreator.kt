/*
 * Internal Parcelable creator that rebuilds a WorkoutWatchApp from a parcel through its Parcel
 * constructor and allocates all-null arrays of the requested size.
 */
package com.solrerio

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.watchapp.WorkoutWatchApp

internal class WorkoutWatchAppCreator : Parcelable.Creator<WorkoutWatchApp> {
    override fun createFromParcel(source: Parcel): WorkoutWatchApp {
        return WorkoutWatchApp(source)
    }

    override fun newArray(size: Int): Array<WorkoutWatchApp?> {
        return arrayOfNulls(size)
    }
}
