package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy of a remote interface: requests start with its interface token, and replies carry the
 * remote side's exception, if any, first.
 */
public class RemoteProxyBase extends BinderWrapper {
    public RemoteProxyBase(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final Parcel obtainRequest() {
        return obtainParcel();
    }

    /** Sends the request, recycles it, and gives the reply positioned after the exception header. */
    public final Parcel transactForReply(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    /** Sends the request and waits for the remote side to finish; nothing is read back. */
    public final void transactVoid(int code, Parcel request) throws RemoteException {
        transactForReply(code, request).recycle();
    }
}
