/*
 * Wraps a remote IBinder with its interface descriptor, so callers can build request parcels and
 * send them as one-way transactions.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderWrapper implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderWrapper(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    public final Parcel obtainParcel() {
        Parcel obtain = Parcel.obtain();
        // The interface token written first lets the receiving side check that the call targets
        // this descriptor.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transactAndRecycle(int i, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call does not wait for a
            // result; the finally recycles the parcel even when transact throws.
            this.binder.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
