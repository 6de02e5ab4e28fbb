/*
 * Arc overlay contract on top of Overlay, adding a stroke, a fill, a point list and a geodesic
 * flag, each with a matching getter.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface ArcDelegate extends Overlay {
    void setStrokeColor(int color) throws RemoteException;

    void setPoints(List<LatLng> points) throws RemoteException;


    void setStrokeWidth(float width) throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    /**
     * Unlike the other accessors here, setGeodesic and isGeodesic declare no RemoteException, so
     * calls to them need no catch.
     */
    void setGeodesic(boolean geodesic);


    List<LatLng> getPoints() throws RemoteException;


    float getStrokeWidth() throws RemoteException;


    int getStrokeColor() throws RemoteException;


    int getFillColor() throws RemoteException;


    boolean isGeodesic();

}
