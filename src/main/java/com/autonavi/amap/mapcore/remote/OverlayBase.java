/*
 * Base contract for point-style items, extended by MarkerDelegate and TextDelegate. It covers
 * position, rotation, anchor, alpha, tag, overlap and highlight flags, plus identity through
 * getObjectId and isSameItem.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

public interface OverlayBase {
    void setPosition(LatLng position) throws RemoteException;

    void setTag(Object object);

    void setRotation(float rotate) throws RemoteException;


    /**
     * The anchor is set as a pair and read back separately through getAnchorU and getAnchorV,
     * neither of which throws.
     */
    void setAnchor(float anchorU, float anchorV) throws RemoteException;


    void setAutoOverlap(boolean autoOverlap) throws RemoteException;

    boolean isRemoved() throws RemoteException;

    /**
     * Identity comparison for items, separate from Overlay.isSameOverlay.
     */
    boolean isSameItem(OverlayBase baseItem) throws RemoteException;

    boolean isVisible() throws RemoteException;

    float getAnchorU();

    LatLng getPosition() throws RemoteException;

    void setAlpha(float alpha);

    float getAlpha();

    String getObjectId() throws RemoteException;

    int getLevel();

    float getRotation();

    Object getTag();

    float getAnchorV();

    void setHighlighted(boolean highlighted);

}
