/*
 * Callback pair reporting when an animation starts and finishes, each call carrying a hasMore
 * flag.
 */
package com.autonavi.amap.mapcore.animation;

/**
 * 动画执行状态回调
 */
public interface AirportContract {
    public void onAnimationFinished(boolean hasMore);
    public void onAnimationStart(boolean hasMore);
}
