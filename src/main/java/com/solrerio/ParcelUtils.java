package com.solrerio;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * How remote calls write and read their arguments.
 */
public final class ParcelUtils {
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    private ParcelUtils() {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    /** An int, 0 for false. */
    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    /** A presence flag (1 or 0), then the parcelable's own fields. */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
