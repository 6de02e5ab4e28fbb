/*
 * Receives start, update, stop and reset events, each with an int and a GLMapState, plus a
 * render-required signal.
 */
package com.autonavi.amap.mapcore.remote;

import com.autonavi.ae.gmap.GLMapState;

public interface MapStateListener {
    void onMapStateStart(int i, GLMapState glMapState);

    void onMapStateUpdate(int i, GLMapState glMapState);

    void onMapStateStop(int i, GLMapState glMapState);

    void onRenderRequired();

    void onMapStateReset(int state, GLMapState mapState);
}
