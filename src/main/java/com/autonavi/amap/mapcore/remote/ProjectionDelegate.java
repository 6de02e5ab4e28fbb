/*
 * Converts between screen points and LatLng, and answers camera and region queries: bounds around
 * a position, tile projection, visible region and scale per pixel.
 */
package com.autonavi.amap.mapcore.remote;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps.model.AMapCameraInfo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;

public interface ProjectionDelegate  {

    LatLng fromScreenLocation(Point location) throws RemoteException;


    /**
     * Float variant of toScreenLocation, returning a PointF instead of a Point.
     */
    PointF toScreenLocationF(LatLng location) throws RemoteException;


    Point toScreenLocation(LatLng location) throws RemoteException;

    AMapCameraInfo getCameraInfo();

    LatLngBounds calculateBounds(LatLng cameraPosition, float distanceMeters) throws RemoteException ;

    /**
     * Takes bounds, an int resolution and an int indoor floor; getCameraInfo is the only method
     * here without RemoteException.
     */
    TileProjection getTileProjection(LatLngBounds bounds, int resolution, int indoorFloor) throws RemoteException ;

    VisibleRegion getVisibleRegion() throws RemoteException;

    float getScalePerPixelAt(int zoomOffset) throws RemoteException ;
}
