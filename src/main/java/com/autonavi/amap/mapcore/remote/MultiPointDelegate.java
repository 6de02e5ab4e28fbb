/*
 * Multi-point overlay contract: item list management, hit lookup by IPoint, visibility of icons,
 * points and labels, an anchor offset, and drawing.
 */
package com.autonavi.amap.mapcore.remote;

import android.os.RemoteException;

import com.amap.api.maps.model.MultiPointItem;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapConfig;

import java.util.List;

public interface MultiPointDelegate {

    MultiPointItem getItemByPoint(IPoint point);

    void addItem(MultiPointItem multiPointItem);

    void setIconVisible(boolean visible);

    void setItems(List<MultiPointItem> items);

    void setAnchorOffset(float anchorOffsetU, float anchorOffsetV);

    void setPointVisible(boolean visible);

    void setLabelVisible(boolean visible);

    String getMultiPointId() throws RemoteException;

    /**
     * The draw call takes the MapConfig plus two float arrays named mvp and proj; only
     * getMultiPointId declares RemoteException.
     */
    void drawItems(MapConfig glMapConfig, float[] mvp, float[] proj);
}
