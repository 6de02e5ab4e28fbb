/*
 * Configures Bugly's Beta upgrade module through its static fields, then initialises Bugly. All
 * the Beta settings are assigned before Bugly.init, so they are in place when Bugly starts.
 * checkUpgrade triggers an on-demand check after that.
 */
package anda.travel.passenger.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * Bugly帮助类
 *
 */
public class BuglyUpgradeHelper {

    /**
     * 初始化Bugly升级
     * @param id bugly ID
     */
    public static void initUpgrade(Context context, String id, int iconId, Class<? extends Activity>... activities) {

        Beta.autoInit = true; // bugly 是否自动初始化
        Beta.autoCheckUpgrade = true; // bugly 是否自动进行升级检查
        // 5 * 60 * 1000 is 300000 ms, five minutes between automatic checks, and initDelay is 2000
        // ms.
        Beta.upgradeCheckPeriod = 5 * 60 * 1000; // bugly 自动检查的周期，单位ms
        Beta.initDelay = 2 * 1000; // bugly 初始化的延迟时间，单位ms

        Beta.largeIconId = iconId;
        Beta.smallIconId = iconId;
        // Listed activities are added to Beta's static canShowUpgradeActs list. An empty varargs
        // array leaves that list untouched.
        if (activities.length > 0) {
            // 允许显示升级弹窗的页面
            for (int i = 0; i < activities.length; i++) {
                Beta.canShowUpgradeActs.add(activities[i]);
            }
        }

        // The application context is passed in place of the caller's context, and the false third
        // argument is Bugly's debug flag.
        Bugly.init(context.getApplicationContext(), id, false);
    }

    public static void checkUpgrade() {
        Beta.checkUpgrade();
    }
}
