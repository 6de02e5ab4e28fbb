/*
 * Application subclass that installs multidex in attachBaseContext. Its onCreate then sets logging
 * from AppConfig.debug and initializes the toast helper. When that flag is true it also starts
 * Stetho, outside the LeakCanary analyzer process. It ends by publishing itself in the static
 * instance field. AppConfig.debug is read during onCreate, so its value at that moment decides the
 * logging and the debug tooling.
 */
package anda.travel.base;

import anda.travel.utils.ToastUtils;
import anda.travel.utils.Logger;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.lang.reflect.Field;

import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication {


    private static RefWatcher refWatcher;
    public static Application instance;

    public BaseApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Logging is configured first so that later log calls in the process honor the debug flag.
        initDebugConfig();

        // Gives ToastUtils the application before any showToast call in BaseActivity or
        // BaseFragment reaches getInstance().
        ToastUtils.init(this);

        if (AppConfig.debug) {
            // LeakCanary 分析进程中不做初始化
            if (LeakCanary.isInAnalyzerProcess(this)) {
                // The analyzer process skips Stetho and also never reaches the instance assignment
                // below, so instance stays null there.
                return;
            }
            //Stetho 配置
            Stetho.initialize(
                    Stetho.newInitializerBuilder(this)
                            .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                            .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                            .build());
        }
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before classes from secondary dex files are loaded.
        MultiDex.install(base);
    }

    private void initDebugConfig() {
        Logger.setDebug(AppConfig.debug);
        Log.d("zoe-->", "MyConfig.DEBUG=" + AppConfig.debug);
    }

    private <T> T getStaticField(Class clazz, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field f = clazz.getField(fieldName);
        boolean isAccessible = f.isAccessible();
        if (!isAccessible)
            f.setAccessible(true);

        T t = (T) f.get(clazz);
        if (!isAccessible)
            f.setAccessible(false);

        return t;
    }
}
