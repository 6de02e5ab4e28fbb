/*
 * Polyline overlay contract on top of Overlay: points, width, a single color or a color list,
 * custom textures, dotted and geodesic styles, arrow spacing, and a whole-options setter and
 * getter.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

public interface PolylineDelegate extends Overlay {
    /**
     * Single-texture form; setCustomTextures takes a list of BitmapDescriptor instead.
     */
    void setCustomTexture(BitmapDescriptor bitmapDescripter);

    /**
     * The options can be replaced as a whole with setOptions and read with getOptions, alongside
     * the individual setters.
     */
    void setOptions(PolylineOptions options);

    void setUvScale(float x, float y);

    /**
     * Returns a LatLng for an input LatLng without RemoteException; the implementation decides
     * which point is chosen.
     */
    LatLng getNearestPoint(LatLng point);

    void setPoints(List<LatLng> points) throws RemoteException;

    void setWidth(float width) throws RemoteException;

    void setColor(int color) throws RemoteException;

    void setArrowSpacing(float spacing);

    void setCustomTextures(List<BitmapDescriptor> customsIcons);

    void setDottedLine(boolean isDottedLine) throws RemoteException;

    void setDashLength(float length);

    void setColors(List<Integer> colorList);

    void setGeodesic(boolean isGeodesic);

    boolean isGeodesicLine();

    boolean isDottedLine();

    List<LatLng> getPoints() throws RemoteException;


    float getWidth() throws RemoteException;


    int getColor() throws RemoteException;

    PolylineOptions getOptions();

    float getArrowSpacing();
}
