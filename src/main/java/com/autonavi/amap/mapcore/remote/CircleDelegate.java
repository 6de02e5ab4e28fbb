/*
 * Circle overlay contract on top of Overlay: center, radius, fill, stroke, dash style and holes,
 * each with a getter, plus a hit test for a point.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface CircleDelegate extends Overlay {
    void setRadius(double radius) throws RemoteException;

    /**
     * setFillColor and getFillColor are the only accessors here without RemoteException; every
     * other method is a checked call.
     */
    void setFillColor(int argb);

    void setCenter(LatLng point) throws RemoteException;

    /**
     * Holes are passed as BaseHoleOptions, the same type that getHoles returns and PolygonDelegate
     * accepts.
     */
    void setHoles(List<BaseHoleOptions> holeOptions) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setStrokeColor(int argb) throws RemoteException;

    /**
     * Hit test on a LatLng; PolygonDelegate names its version containsLatLng.
     */
    boolean containsPoint(LatLng presentMarkPostion) throws RemoteException;

    void setDashStyle(int dashStyle) throws RemoteException;


    int getFillColor();


    LatLng getCenter() throws RemoteException;


    double getRadius() throws RemoteException;


    float getStrokeWidth() throws RemoteException;


    int getStrokeColor() throws RemoteException;


    int getDashStyle() throws RemoteException;


    List<BaseHoleOptions> getHoles() throws RemoteException;
}
