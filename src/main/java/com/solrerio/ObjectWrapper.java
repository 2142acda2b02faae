package com.solrerio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Hands an object of this process to a remote side as a binder it can pass back.
 */
public final class ObjectWrapper<T> extends Binder implements IInterface {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
