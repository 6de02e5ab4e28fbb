package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

/**
 * 可旋转扩展接口
 */
public interface RotatableOverlay extends Overlay {

    /**
     * 设置自动旋转方式
     */
    void setRotateMode(int rotateMode) throws RemoteException;


    /**
     * 设置旋转速度
     */
    void setRotateSpeed(float rotateSpeed) throws RemoteException;

    /**
     * 获取旋转速度
     */
    float getRotateSpeed() throws RemoteException;

    /**
     * 获取当前自动旋转方式
     *
     */
    int getRotateMode() throws RemoteException;
}
