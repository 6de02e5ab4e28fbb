/*
 * Keeps one AppConfig in memory and in AppSettings under a fixed key. getInstance injects the
 * settings store when the instance is first created. getConfig reads the stored copy lazily, and
 * setConfig writes through to both memory and the store.
 */
package anda.travel.passenger.util.session;

import anda.travel.passenger.common.Application;
import anda.travel.utils.AppSettings;

import javax.inject.Inject;

/**
 * 应用配置的保存与读取（配置由 ConfigLoader 从服务器加载）
 */
public class ConfigManager {

    private static final String KEY_APP_CONFIG = "KEY_APP_CONFIG";

    private static ConfigManager instance;

    @Inject
    AppSettings appSettings;

    private AppConfig config;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
            // Injection happens before the instance is returned, so getConfig and setConfig can
            // use appSettings right away.
            Application.getAppComponent().inject(instance);
        }
        return instance;
    }

    /**
     * 当前的应用配置；从未加载成功过时为 null
     */
    public AppConfig getConfig() {
        if (config == null) {
            // A null result is not cached, so until a config is saved every call reads the store
            // again.
            config = appSettings.getObject(KEY_APP_CONFIG, AppConfig.class);
        }
        return config;
    }

    /**
     * 保存服务器下发的应用配置
     */
    public void setConfig(AppConfig config) {
        this.config = config;
        // The stored copy lets the config survive a restart before the server is contacted again.
        appSettings.putObject(KEY_APP_CONFIG, config);
    }
}
