package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * Each method sends a fixed transaction code. The codes and the argument write order must match
 * the remote interface named in the constructor, or calls reach the wrong handler.
 */
public final class MarkerDelegateProxy extends RemoteProxyBase implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder binder) {
        // The descriptor string must equal the remote side's interface name exactly.
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeStrongInterface(parcel, markerDelegate);
        // Code 16 takes the other delegate as a binder and returns the remote side's boolean
        // result.
        Parcel reply = transactForReply(16, parcel);
        boolean result = ParcelUtils.readBoolean(reply);
        // The reply is read fully before recycle(), because a recycled parcel may be reused.
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForReply(8, obtainRequest());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transactForReply(4, obtainRequest());
        LatLng latLng = (LatLng) ParcelUtils.createParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel reply = transactForReply(26, obtainRequest());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        // Void calls take only the request; transactVoid sends the request and nothing is read
        // back.
        transactVoid(12, obtainRequest());
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        Parcel reply = transactForReply(13, obtainRequest());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void remove() throws RemoteException {
        transactVoid(1, obtainRequest());
    }

    @Override
    public final void setAlpha(float f) throws RemoteException {
        Parcel parcel = obtainRequest();
        // The remote side reads one float for code 27.
        parcel.writeFloat(f);
        transactVoid(27, parcel);
    }

    @Override
    public final void setAnchor(float f, float f2) throws RemoteException {
        Parcel parcel = obtainRequest();
        // Order matters: the first float is read first on the remote side. setInfoWindowAnchor
        // follows the same rule for code 24.
        parcel.writeFloat(f);
        parcel.writeFloat(f2);
        transactVoid(19, parcel);
    }

    @Override
    public final void setDraggable(boolean z) throws RemoteException {
        Parcel parcel = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Booleans go over the wire as int 1 or 0, matching readBoolean on reply paths.
        parcel.writeInt(z ? 1 : 0);
        transactVoid(9, parcel);
    }

    @Override
    public final void setFlat(boolean z) throws RemoteException {
        Parcel parcel = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(14, parcel);
    }

    @Override
    public final void setIcon(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeStrongInterface(parcel, objectWrapper);
        transactVoid(18, parcel);
    }

    @Override
    public final void setInfoWindowAnchor(float f, float f2) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeFloat(f);
        parcel.writeFloat(f2);
        transactVoid(24, parcel);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel parcel = obtainRequest();
        // Writes the LatLng as a parcelable, mirroring createParcelable with LatLng.CREATOR in
        // getPosition().
        ParcelUtils.writeParcelable(parcel, latLng);
        transactVoid(3, parcel);
    }

    @Override
    public final void setRotation(float f) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeFloat(f);
        transactVoid(22, parcel);
    }

    @Override
    public final void setSnippet(String str) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        transactVoid(7, parcel);
    }

    @Override
    public final void setTitle(String str) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        transactVoid(5, parcel);
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel parcel = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(20, parcel);
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeFloat(f);
        // The z-index is written as a float here, and getZIndex() reads it back as a float from
        // code 26.
        transactVoid(25, parcel);
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        transactVoid(11, obtainRequest());
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel reply = transactForReply(2, obtainRequest());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getTitle() throws RemoteException {
        Parcel reply = transactForReply(6, obtainRequest());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
