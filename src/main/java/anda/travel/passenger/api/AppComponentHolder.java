/*
 * Static holder for a single server base URL, which every per-area getter returns, plus a
 * pass-through to Application's component. setBaseUrl must run before any getter is used to build
 * a service; until then every getter returns null.
 */
package anda.travel.passenger.api;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.common.Application;

/**
 * 接口地址与全局 Component 的入口
 * <p>
 * 各 Retrofit 接口的路径都是相对路径，共用一个服务器地址（R.string.app_config_host，应用启动时设置）
 */
public class AppComponentHolder {

    private static String baseUrl;

    /**
     * 设置服务器地址（以 "/" 结尾）
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * 返回全局 AppComponent
     */
    public static AppComponent getComponent() {
        // Delegates to Application.getAppComponent(), so the result is whatever Application holds
        // at the time of the call.
        return Application.getAppComponent();
    }

    public static String getPassengerApiUrl() {
        return baseUrl;
    }

    public static String getBusApiUrl() {
        return baseUrl;
    }

    public static String getOrderApiUrl() {
        return baseUrl;
    }

    public static String getUserApiUrl() {
        return baseUrl;
    }

    public static String getPayApiUrl() {
        return baseUrl;
    }

    public static String getRentCarApiUrl() {
        return baseUrl;
    }

    public static String getIntercityApiUrl() {
        return baseUrl;
    }
}
