/*
 * Animation target contract: it registers end listeners, reports whether an animation is running,
 * and takes an AirportContract for start and finish callbacks.
 */
package com.autonavi.amap.mapcore.remote;

import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.animation.AirportContract;

public interface AnimationTarget {
    /**
     * 添加动画结束回调
     * @param animationEndListener
     */
    void addAnimationListener(Animation.AnimationListener animationEndListener);

    /**
     * Polled state only; callers who need to be notified use the two registration methods instead.
     */
    boolean isAnimationRunning();

    /**
     * 设置动画执行与结束的回调
     * @param animationCallback
     */
    void setAnimationCallback(AirportContract animationCallback);

}
