/*
 * Ground overlay contract on top of Overlay: an image placed by anchor, position, width, height or
 * bounds, with transparency. Every method declares RemoteException, so each call site must catch
 * or propagate it.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public interface GroundOverlayDelegate extends Overlay {
    /**
     * The anchor is given as u and v floats and has no matching getter.
     */
    void setAnchor(float u, float v) throws RemoteException;

    void setImage(BitmapDescriptor image) throws RemoteException;

    void setPosition(final LatLng position) throws RemoteException;

    void setBounds(LatLngBounds bounds) throws RemoteException;

    void setWidth(float width) throws RemoteException;

    void setHeight(float height) throws RemoteException;

    /**
     * Transparency is read back by getTransparency; bearing has a getter here but no setter.
     */
    void setTransparency(float transparency) throws RemoteException;

    LatLng getPosition() throws RemoteException;


    float getWidth() throws RemoteException;


    float getHeight() throws RemoteException;


    LatLngBounds getBounds() throws RemoteException;


    float getTransparency() throws RemoteException;


    float getBearing() throws RemoteException;
}
