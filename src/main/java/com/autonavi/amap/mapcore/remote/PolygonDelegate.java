/*
 * Polygon overlay contract on top of Overlay: outline points, holes, fill and stroke, each with a
 * getter, plus a LatLng hit test. Every method declares RemoteException.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface PolygonDelegate extends Overlay {
    void setFillColor(int color) throws RemoteException;

    /**
     * Hit test for a LatLng; it is named differently from CircleDelegate.containsPoint, though
     * both take a LatLng and return a boolean.
     */
    boolean containsLatLng(LatLng point) throws RemoteException;

    void setPoints(List<LatLng> points) throws RemoteException;

    void setHoles(List<BaseHoleOptions> holeOptions) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;


    List<LatLng> getPoints() throws RemoteException;


    float getStrokeWidth() throws RemoteException;


    int getStrokeColor() throws RemoteException;


    int getFillColor() throws RemoteException;


    List<BaseHoleOptions> getHoles() throws RemoteException;
}
