/*
 * UI control and gesture switches for the map: zoom buttons, compass, scale bar, my-location
 * button, logo, and indoor and traffic switches. It also covers the zoom, scroll, rotate and tilt
 * gestures, plus control positions and alpha. Most switches come as an is and set pair. Nearly all
 * methods declare RemoteException; setCompassAnimationEnabled, resetUiSettings and
 * isGesturesAllEnabled do not.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

public interface UiSettingsDelegate {

    boolean isZoomControlsEnabled() throws RemoteException;

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    boolean isScaleControlsEnabled() throws RemoteException;

    void setScaleControlsEnabled(boolean enabled) throws RemoteException;

    /**
     * Pairs with setMyLocationButtonEnabled, declared further down.
     */
    boolean isMyLocationButtonEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    /**
     * 设置是否允许缩放手势
     */
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    boolean isScrollGesturesEnabled() throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled)
            throws RemoteException;

    boolean isRotateGesturesEnabled() throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled)
            throws RemoteException;

    boolean isTiltGesturesEnabled() throws RemoteException;

    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置缩放按钮的位置
     */
    void setZoomPosition(int position) throws RemoteException;

    /**
     * 设置指南针的位置
     */
    void setCompassPosition(int position) throws RemoteException;

    /**
     * 设置logo位置
     */
    void setLogoPosition(int position) throws RemoteException;

    /**
     * 设置提示条的位置
     */
    void setScaleControlPosition(int position) throws RemoteException;

    /**
     * Pairs with isLogoEnabled; the logo position is read with getLogoPositionValue, not a
     * getLogoPosition.
     */
    void setLogoEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置是否允许室内地图切换控件在启用室内地图时显示
     */
    void setIndoorSwitchEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置是否允许显示“我的位置”按钮，默认为允许。
     */
    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置是否允许所有手势
     */
    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * Only the zoom and logo positions have getters; the compass and scale control positions are
     * write-only here.
     */
    int getZoomPosition() throws RemoteException;

    boolean isTrafficSwitchEnabled() throws RemoteException;

    void setTrafficSwitchEnabled(boolean enabled) throws RemoteException;

    int getLogoPositionValue() throws RemoteException;

    /**
     * Alpha is read per control with an int key and set with setLogoAlpha, which also takes an int
     * control.
     */
    float getControlAlpha(int control) throws RemoteException;

    boolean isCompassAnimationEnabled() throws RemoteException;

    void setCompassAnimationEnabled(boolean enabled);

    boolean isLogoEnabled() throws RemoteException;

    void setLogoAlpha(int control, float value) throws RemoteException;

    void resetUiSettings();

    /**
     * Aggregate flag alongside setAllGesturesEnabled, declaring no RemoteException.
     */
    boolean isGesturesAllEnabled();


}
