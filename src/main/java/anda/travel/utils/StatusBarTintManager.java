/*
 * Colours the status bar area by adding a plain View, as tall as the status bar, at the top of the
 * window's decor view. The view starts hidden; enabling it shows the view and pads the content
 * area down by the same height.
 */
package anda.travel.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏下的状态栏着色：在窗口顶部铺一块状态栏高度的 View，为其设置颜色
 */
public class StatusBarTintManager {

    private final View statusBarTintView;

    public StatusBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        // Each constructor call adds one more view to the decor, so building a second manager for
        // the same activity stacks a second tint view.
        decorView.addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // 着色时内容留在状态栏之下，不被着色的 View 盖住
        statusBarTintView.getRootView().findViewById(android.R.id.content)
                .setPadding(0, enabled ? statusBarTintView.getLayoutParams().height : 0, 0, 0);
    }

    /**
     * Only the background changes; the colour shows only while the tint is enabled and the view is
     * visible.
     */
    public void setStatusBarTintResource(int res) {
        statusBarTintView.setBackgroundResource(res);
    }
}
