/*
 * Map layer contract: index, name, visibility, enable switch, opacity, load and unload, and an
 * identity comparison through isSameLayer.
 */
package com.autonavi.amap.mapcore.remote;

public interface MapLayer {
    int getLayerIndex();


    boolean isVisible();

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    float getOpacity();

    String getName();

    void setOpacity(float opacity);

    void load();

    void unload();

    boolean isSameLayer(MapLayer layer);

}
