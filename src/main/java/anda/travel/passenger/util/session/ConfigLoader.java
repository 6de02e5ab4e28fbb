/*
 * Fetches the app config JSON through the passenger repository, parses it into AppConfig with
 * fastjson and stores a non-null result in ConfigManager.
 */
package anda.travel.passenger.util.session;

import anda.travel.passenger.common.AppComponent;
import anda.travel.utils.RxSchedulers;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

/**
 * 从服务器加载应用配置，加载成功后交给 ConfigManager 保存
 */
public class ConfigLoader {

    private static ConfigLoader instance;

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    /**
     * 加载应用配置
     *
     * @param component 全局 AppComponent（提供数据仓库）
     */
    public void load(AppComponent component) {
        // Parsing happens inside the stream, so malformed JSON goes to the KLog error handler
        // instead of throwing to the caller. A null parse result is skipped and the old config is
        // kept.
        component.getPassengerRepository().fetchAppConfig()
                .map(json -> JSON.parseObject(json, AppConfig.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(config -> {
                    if (config != null) {
                        ConfigManager.getInstance().setConfig(config);
                    }
                }, KLog::e);
    }
}
