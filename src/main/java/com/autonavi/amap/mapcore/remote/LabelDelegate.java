/*
 * Label contract for text drawn at a map position: content, color, font, scale, rotation,
 * visibility, animation and an attached tag. No method throws checked exceptions.
 */
package com.autonavi.amap.mapcore.remote;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.IPoint;

public interface LabelDelegate {

    void setLabelPosition(LatLng location);

    void setLabelText(String text);

    void setLabelColor(int argb);

    void setLabelFont(String pathName);

    void setLabelScale(float scale);

    void setLabelRotation(float rotate);

    void setLabelVisibleState(boolean visible);

    /**
     * Position can be set as a LatLng or as an IPoint; only the LatLng form has a getter.
     */
    void setLabelGeoPoint(IPoint point);

    LatLng getLabelPosition();

    boolean isLabelVisible();

    float getLabelScale();

    String getLabelText();

    String getLabelFontName();

    void clearLabel();

    void refreshLabel();

    void setLabelAnimation(Animation animation);

    boolean isLabelDraggable();

    String getLabelKey();

    /**
     * Takes an arbitrary object, paired with getLabelTag.
     */
    void setLabelTag(Object object);

    Object getLabelTag();

    boolean isLabelClickable();
}
