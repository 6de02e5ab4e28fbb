/*
 * Marker state contract: options, id, position, angle, anchor u, icon index and count, and several
 * flags. None of its methods throws checked exceptions.
 */
package com.autonavi.amap.mapcore.remote;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public interface MarkerState {
    int getIconCount();

    void setMarkerId(String markerId);

    void setIconIndex(int iconIndex);

    MarkerOptions getMarkerOptions();

    void setMarkerOptions(MarkerOptions markerOptions);

    void setPosition(LatLng postion);

    void setAngle(float angle);

    void setAnchorU(float anchorU);

    void setDraggableState(boolean draggable);

    void setFlat(boolean flat);

    /**
     * isMoving, isLocked and isAnimated are read-only here, with no setters declared.
     */
    boolean isMoving();

    boolean isLocked();

    void setInfoWindowShownState(boolean shown);

    float getAngle();

    void setVisibleState(boolean visibility);

    boolean isAnimated();

    void setMarkerText(String snippet);
}
