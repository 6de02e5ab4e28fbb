/*
 * Counts started Activities through onActivityStarted and onActivityStopped and tells the
 * registered listeners when the count rises from 0 to 1 (foreground) or drops back to 0
 * (background). The single instance registers itself with the Application on the first getInstance
 * call, so that call has to come before the first Activity starts for the count to be right. All
 * other lifecycle callbacks are ignored.
 */
package anda.travel.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听应用的前后台切换：第一个 Activity 可见时为前台，最后一个不可见时为后台
 */
public class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    /**
     * Created lazily without synchronization; the application argument is used only on the first
     * call.
     */
    private static ForegroundWatcher instance;

    /**
     * A copy-on-write list lets a listener be added while callbacks are being sent without a
     * ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Number of Activities between onStart and onStop. When one Activity opens another, the new
     * one starts before the old one stops, so the count stays above 0 and no background event
     * fires.
     */
    private int startedCount;

    private ForegroundWatcher() {
    }

    public static ForegroundWatcher getInstance(Application application) {
        if (instance == null) {
            instance = new ForegroundWatcher();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            for (Listener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
