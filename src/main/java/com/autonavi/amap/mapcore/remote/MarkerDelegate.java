/*
 * Marker contract on top of OverlayBase. It adds single or multiple icons with a period, title and
 * snippet, info window control, and drag, flat and visibility flags. It also covers animation and
 * access to a MarkerState. Only some methods declare RemoteException, so check each signature
 * before wrapping calls.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;

public interface MarkerDelegate extends OverlayBase {

    /**
     * Period has a getter, getPeriod; this interface does not state its unit.
     */
    void setPeriod(int period) throws RemoteException;

    void setInfoWindowOffset(int offsetX, int offsetY);

    void setIcon(BitmapDescriptor icon) throws RemoteException;

    void setAnimationListener(Animation.AnimationListener listener);

    void setAnimation(Animation animation);

    /**
     * Position can also be given as an IPoint and read back through getGeoPoint, besides the
     * LatLng setter inherited from OverlayBase.
     */
    void setGeoPoint(IPoint geoPoint);

    void setTitle(String title) throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    void setIcons(ArrayList<BitmapDescriptor> icons) throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    void setFlatState(boolean flat) throws RemoteException;

    void setInfoWindowEnabled(boolean enabled) throws RemoteException;

    IPoint getGeoPoint();

    boolean isClickable();

    ArrayList<BitmapDescriptor> getIcons() throws RemoteException;

    /**
     * Declared here without RemoteException; OverlayBase has isVisible but no setter.
     */
    void setVisible(boolean visible);

    void hideInfoWindow() throws RemoteException;

    String getTitle() throws RemoteException;

    String getSnippet() throws RemoteException;

    void showInfoWindow() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    boolean isDrawable();

    boolean isFlat();

    int getPeriod() throws RemoteException;

    boolean isInMapView();

    void clearIcons() throws RemoteException;

    /**
     * Returns a MarkerState, whose interface exposes the moving, locked and animated flags and the
     * icon index setter.
     */
    MarkerState getMarkerState();

    boolean isAnimating();
}
