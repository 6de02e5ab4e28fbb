/*
 * Application entry point that builds the global Dagger component, injects itself, configures
 * third-party services and logs switches between foreground and background. The component and the
 * context are exposed through static getters, and getAppComponent returns null until onCreate has
 * run. Each time the app returns to the foreground, an Entry event with code 10000 is posted on
 * the default EventBus.
 */
package anda.travel.passenger.common;

import anda.travel.base.BaseApplication;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.api.AppComponentHolder;
import anda.travel.passenger.common.icon.TxiIconFont;
import anda.travel.passenger.config.CarConfig;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.BuglyUpgradeHelper;
import anda.travel.utils.AppSettings;
import anda.travel.utils.ForegroundWatcher;
import anda.travel.utils.Logger;

import android.content.Context;

import com.mikepenz.iconics.Iconics;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口
 */

public class Application extends BaseApplication {

    /**
     * 以Application为上下文的API均可进行注入
     */
    private static AppComponent appComponent;

    /**
     * Filled by appComponent.inject(this) in onCreate, and null before that.
     */
    @Inject
    AppSettings locationHelper;  //项目全局变量Helper

    //返回全局 AppComponent
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    //返回全局 Context
    public static Context getContext() {
        // Returns the instance field inherited from BaseApplication, not an object from the
        // component.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // appComponent is only built here, so it is still null for anything that runs earlier,
        // including super.onCreate above.
        appComponent = AppComponentImpl.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);

        //初始化第三方服务
        initThirdParty();

        //监听App的前后台切换
        ForegroundWatcher.getInstance(this).addListener(new ForegroundWatcher.Listener() {
            @Override
            public void onForeground() {
                Logger.e("应用切换到前台");
                // EventBus delivers this event on the posting thread unless a subscriber asks for
                // another thread mode.
                EventBus.getDefault().post(new Entry(10000, null));
            }

            @Override
            public void onBackground() {
                Logger.e("应用切换到后台");
            }
        });
    }

    /**
     * 初始化第三方服务
     */
    private void initThirdParty() {
        //车台
        RetrofitRequestTool.setKey(CarConfig.apiKey);
        RetrofitRequestTool.setAppid(CarConfig.appId);

        // Sets the base URL on AppComponentHolder, whose URL getters the API providers in
        // AppModule call when they run.
        AppComponentHolder.setBaseUrl(getResources().getString(R.string.app_config_host));
        // 设置长连接地址
        SocketService.setServerHost(getResources().getString(R.string.app_config_websocket));

        //小图标注册
        Iconics.init(this);
        //自定义IconFont图标
        Iconics.registerFont(new TxiIconFont());

        com.socks.library.KLog.init(false, "ANDA");

        //Bugly初始化 (sdk_appKey, application, 系统图标, 主页)
        BuglyUpgradeHelper.initUpgrade(this, getResources().getString(R.string.app_config_bugly_key), R.mipmap.ic_launcher, MainActivity.class);

        //极光
        JPushInterface.init(this);     		//初始化 JPush
        JPushInterface.setDebugMode(true); 	//设置开启日志
    }
}
