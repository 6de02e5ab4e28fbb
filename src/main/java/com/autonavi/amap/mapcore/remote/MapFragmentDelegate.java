/*
 * Fragment-side contract that forwards Android Fragment lifecycle events to the map and hands out
 * the MapDelegate. Its lifecycle methods share the names and parameters of Fragment callbacks and
 * declare RemoteException. setContainerId, attachContext and setMapOptions do not throw it.
 */
package com.autonavi.amap.mapcore.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapOptions;

/**
 * Fragment代理类
 *
 */
public interface  MapFragmentDelegate {
    void setContainerId(int id);

    void onResume() throws RemoteException;

    /**
     * Same parameters as Fragment.onCreateView, and returns a View to match that callback.
     */
    View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) throws RemoteException;

    /**
     * 获取MapDelegate
     */
    MapDelegate getMapDelegate() throws RemoteException;

    /**
     * Takes the Activity, AMapOptions and saved state together; isInitialized is the matching
     * boolean query.
     */
    void initialize(Activity activity, AMapOptions awsOptions,
                    Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * 提供一个Context给MapDelegate
     */
    void attachContext(Context context);

    boolean isInitialized() throws RemoteException;

    /**
     * 传入mapOptions
     */
    void setMapOptions(AMapOptions mapOptions);

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onLowMemory() throws RemoteException;
}
