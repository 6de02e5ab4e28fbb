/*
 * Singleton joining AppSettings and PassengerRepository. A city's business list comes straight
 * from the repository, and saving stores a list under CURRENT_BUSINESS_ENTITY_KEY. refreshEntities
 * fetches the system config and hands it to SysConfigManager. The object itself caches nothing.
 */
package anda.travel.passenger.config;

import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.repository.PassengerRepository;
import anda.travel.utils.AppSettings;
import anda.travel.utils.RxSchedulers;

import com.socks.library.KLog;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 业务（服务类型）的管理：按城市从服务器获取业务列表，保存当前城市的业务列表，并刷新系统配置
 */
@Singleton
public class BusinessEntityManager {

    private final AppSettings appSettings;
    private final PassengerRepository repository;

    @Inject
    public BusinessEntityManager(AppSettings appSettings, PassengerRepository repository) {
        this.appSettings = appSettings;
        this.repository = repository;
    }

    /**
     * 获取城市开通的业务列表
     *
     * @param adCode 城市的行政区编码
     */
    public Observable<List<BusinessEntity>> getBusinessesByAdCode(String adCode) {
        // Returns the repository's Observable unchanged; nothing runs until the caller subscribes.
        return repository.getBusinesses(adCode);
    }

    /**
     * 保存当前城市的业务列表
     */
    public void saveBusinesses(List<BusinessEntity> businesses) {
        // Replaces whatever list was stored under this key.
        appSettings.putList(PassengerConstants.CURRENT_BUSINESS_ENTITY_KEY, businesses);
    }

    /**
     * 从服务器刷新系统配置（保存到 SysConfigManager）
     */
    public void refreshEntities() {
        // Fire and forget: the returned Subscription is dropped. On success the stored config is
        // overwritten through SysConfigManager. An error is only logged with KLog.e, and the
        // previous config stays.
        repository.getSysConfig()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(sysConfig -> SysConfigManager.getInstance().setSysConfig(sysConfig),
                        KLog::e);
    }
}
