/*
 * Singleton facade over the passenger data sources. It receives a CloudSource and an
 * HttpDataSource through injection and stores both typed as PassengerApi. Every lookup is
 * forwarded unchanged to the HTTP source, and its Observable is returned as is, so results, errors
 * and threading all come from that source.
 */
package anda.travel.passenger.data.repository;

import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.repository.cloud.CloudSource;
import anda.travel.passenger.data.repository.http.HttpDataSource;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PassengerRepository implements PassengerApi {

    private final PassengerApi cloudSource;
    private final PassengerApi httpSource;

    @Inject
    public PassengerRepository(CloudSource cloudSource, HttpDataSource httpSource) {
        this.cloudSource = cloudSource;
        this.httpSource = httpSource;
    }

    @Override
    public Observable<List<BusinessEntity>> getBusinesses(String uuId) {
        return httpSource.getBusinesses(uuId);
    }

    @Override
    public Observable<ArrayList<OpenListEntity>> getOpenLists() {
        return httpSource.getOpenLists();
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        return httpSource.getCities();
    }

    @Override
    public Observable<ArrayList<AirportEntity>> getAirports(int type, AddressVO startAddr, String busiUuid) {
        return httpSource.getAirports(type, startAddr, busiUuid);
    }

    @Override
    public Observable<SysConfigEntity> getSysConfig() {
        return httpSource.getSysConfig();
    }
}
