/*
 * Lazily created singleton that keeps the server's system config as one object in AppSettings
 * under SYSTEM_CONFIG_KEY. getInstance injects appSettings when it creates the instance, and every
 * read goes back to AppSettings.
 */
package anda.travel.passenger.config;

import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.utils.AppSettings;

import javax.inject.Inject;

/**
 * 系统配置（客服电话、开票金额、充值入口…）：服务器下发后保存，各页面从这里读取
 */
public class SysConfigManager {

    private static SysConfigManager instance;

    @Inject
    AppSettings appSettings;

    private SysConfigManager() {
    }

    public static SysConfigManager getInstance() {
        if (instance == null) {
            instance = new SysConfigManager();
            // The private constructor leaves appSettings null, so this inject call must finish
            // before any getter runs, and the app component must exist by the first getInstance.
            Application.getAppComponent().inject(instance);
        }
        return instance;
    }

    /**
     * 当前的系统配置；还没有下发过时为各项为空的配置
     */
    public SysConfigEntity getSysConfig() {
        SysConfigEntity sysConfig = appSettings.getObject(PassengerConstants.SYSTEM_CONFIG_KEY, SysConfigEntity.class);
        // When nothing is stored, each call returns a fresh empty entity, and changes to it are
        // not saved.
        return sysConfig != null ? sysConfig : new SysConfigEntity();
    }

    /**
     * 保存服务器下发的系统配置
     */
    public void setSysConfig(SysConfigEntity sysConfig) {
        appSettings.putObject(PassengerConstants.SYSTEM_CONFIG_KEY, sysConfig);
    }
}
