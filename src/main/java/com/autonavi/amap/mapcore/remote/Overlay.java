/*
 * Base contract that the arc, circle, ground overlay, polygon and polyline delegates extend. It
 * covers identity, type, visibility, z order, clickability and removal. Most members declare
 * RemoteException; setClickable, destroy and isRemoved do not.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

/**
 * 覆盖物接口
 */
public interface Overlay {

    /**
     * 获取覆盖物ID
     */
    String getId() throws RemoteException;

    /**
     * 获取覆盖物类型
     */
    int getOverlayType() throws RemoteException;

    /**
     * 设置是否可被点击
     */
    void setClickable(boolean clickable);


    /**
     * 移除覆盖物
     */
    void remove() throws RemoteException;

    /**
     * 销毁覆盖物
     */
    void destroy();

    /**
     * 判断是否和给出的覆盖物是同一个
     */
    boolean isSameOverlay(Overlay overlay) throws RemoteException;

    /**
     * 判断是否可见
     */
    boolean isVisible() throws RemoteException;


    /**
     * 设置Z轴位置
     */
    void setZIndex(float zIndex) throws RemoteException;

    /**
     * 获取Z轴位置
     */
    float getZIndex() throws RemoteException;

    /**
     * 设置是否可见
     */
    void setVisible(boolean visible) throws RemoteException;


    /**
     * Removal state query, separate from remove and destroy above.
     */
    boolean isRemoved();
}
