/*
 * Describes how an object takes animations. An animation can be added, started with or without a
 * listener, removed singly or all at once. The interface also sets the play mode, an on/off switch
 * and the anchor point.
 */
package com.autonavi.amap.mapcore.remote;

import com.amap.api.maps.model.animation.Animation;

public interface AnimatableObject {

    /**
     * 添加一个动画
     */
    void addAnimation(Animation animation);

    /**
     * 将动画加入动画集中
     */
    void startAnimation(Animation animation);

    /**
     * 启动动画，并设置监听
     */
    void startAnimationWithListener(Animation animation, Animation.AnimationListener listener);

    /**
     * 设置动画播放方式
     */
    void setAnimationMode(int mode);

    /**
     * Enable switch with no matching getter here; it has the same signature as
     * MapDelegate.setAnimationEnabled.
     */
    void setAnimationEnabled(boolean enabled);

    /**
     * 从动画集中移除指定动画
     */
    void removeAnimation(Animation animation);

    /**
     * 移除所有动画
     */
    void clearAnimations();

    /**
     * 设置动画锚点
     */
    void setAnchorPoint(float anchorU, float anchorV);
}
