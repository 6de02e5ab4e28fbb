/*
 * Sets the status bar's colour and its light or dark icon mode on an Activity's window; each
 * method does nothing below the API level its system call needs.
 */
package anda.travel.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与文字（图标）深浅
 */
public class StatusBarUtils {

    /**
     * @param dark true：状态栏文字与图标为深色（适合浅色背景）
     */
    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Reads the current flags and changes only the light-status-bar bit, so any other
            // system UI flags already set stay as they are.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * @param alpha 不透明度，0 ~ 1
     */
    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window has to draw the system bar backgrounds for setStatusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // alpha scales the colour's own alpha; for example, an opaque colour (255) with alpha
            // 0.5 gives Math.round(127.5) = 128.
            int a = Math.round(Color.alpha(color) * alpha);
            window.setStatusBarColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }
}
