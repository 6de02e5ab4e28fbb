/*
 * Singleton PassengerApi implementation built through a no-argument injectable constructor. Its
 * AppSettings field is filled afterwards by CloudSourceMembersInjector, so helper stays unset
 * until that injection step finishes.
 */
package anda.travel.passenger.data.repository.cloud;

import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.repository.PassengerApi;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CloudSource implements PassengerApi {

    /**
     * Left package-visible rather than private because the injector in this package assigns it
     * directly.
     */
    @Inject
    AppSettings helper;

    @Inject
    public CloudSource() {
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        return null;
    }

    @Override
    public Observable<ArrayList<AirportEntity>> getAirports(int type, AddressVO startAddr, String busiUuid) {
        return null;
    }

    @Override
    public Observable<List<BusinessEntity>> getBusinesses(String uuId) {
        return null;
    }

    @Override
    public Observable<ArrayList<OpenListEntity>> getOpenLists() {
        return null;
    }

    @Override
    public Observable<SysConfigEntity> getSysConfig() {
        return null;
    }
}
