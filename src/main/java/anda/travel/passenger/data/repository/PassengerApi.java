/*
 * Declares the passenger reference-data lookups, each returning an RxJava 1 Observable rather than
 * a value, so callers subscribe to receive results. PassengerRepository, CloudSource and
 * HttpDataSource all implement it, so either source can be held behind this one type.
 */
package anda.travel.passenger.data.repository;

import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface PassengerApi {

    Observable<List<CityEntity>> getCities();

    /**
     * startAddr may be null; HttpDataSource then sends only type and busiUuid.
     */
    Observable<ArrayList<AirportEntity>> getAirports(int type, AddressVO startAddr, String busiUuid);

    Observable<List<BusinessEntity>> getBusinesses(String cityCode);

    Observable<ArrayList<OpenListEntity>> getOpenLists();

    Observable<SysConfigEntity> getSysConfig();
}
