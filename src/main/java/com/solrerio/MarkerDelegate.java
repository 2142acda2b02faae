/*
 * Each call crosses a binder boundary and may throw RemoteException, so the marker's state is read
 * and written remotely rather than cached here.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * A map marker living in the Maps process.
 */
public interface MarkerDelegate extends IInterface {
    boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException;

    String getId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    float getZIndex() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    void remove() throws RemoteException;

    void setAlpha(float f) throws RemoteException;

    /**
     * The anchor as fractions of the icon's width and height, as in the Maps marker API.
     */
    void setAnchor(float f, float f2) throws RemoteException;

    void setDraggable(boolean z) throws RemoteException;

    void setFlat(boolean z) throws RemoteException;

    /**
     * The icon travels wrapped in an ObjectWrapper so that it can cross the process boundary.
     */
    void setIcon(ObjectWrapper objectWrapper) throws RemoteException;

    /**
     * Same fractional coordinates as setAnchor, for the point where the info window attaches.
     */
    void setInfoWindowAnchor(float f, float f2) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setRotation(float f) throws RemoteException;

    void setSnippet(String str) throws RemoteException;

    void setTitle(String str) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    /**
     * Markers with a higher z-index draw above those with a lower one.
     */
    void setZIndex(float f) throws RemoteException;

    void showInfoWindow() throws RemoteException;

    String getSnippet() throws RemoteException;

    String getTitle() throws RemoteException;
}
