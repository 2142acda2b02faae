/*
 * Parcels a workout app in three parts: its id, its enabled flag written as 1 or 0, then its list
 * of workout types. The Parcel constructor reads them back in that same order, and it treats any
 * nonzero int as enabled.
 */
package com.solrerio.blesdk.device.data.watchapp

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.WorkoutWatchAppCreator

/** The workout app of the watch and the workout types it offers. */
class WorkoutWatchApp(val appId: String, val enabled: Boolean, val workoutTypes: List<String>) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt() != 0, parcel.createStringArrayList()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appId)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeStringList(workoutTypes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutWatchApp> = WorkoutWatchAppCreator()
    }
}
