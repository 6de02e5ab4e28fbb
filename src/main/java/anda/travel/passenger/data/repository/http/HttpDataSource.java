/*
 * Implements the passenger lookups against the remote PassengerApiService, mostly forwarding each
 * call and returning the service's Observable unchanged. The airport lookup differs: it assembles
 * a parameter map from the start address, business id and type before calling the service. Both
 * dependencies arrive through the injectable constructor and are held in final fields.
 */
package anda.travel.passenger.data.repository.http;

import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.repository.PassengerApi;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class HttpDataSource implements PassengerApi {

    private final PassengerApiService api;
    private final UserLocationParams locationParams;

    @Inject
    public HttpDataSource(PassengerApiService api, UserLocationParams locationParams) {
        this.api = api;
        this.locationParams = locationParams;
    }

    @Override
    public Observable<List<BusinessEntity>> getBusinesses(String uuId) {
        return api.getBusinessList(uuId);
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        // The city list is always requested with the fixed argument 1; callers cannot change it.
        return api.getCityList(1);
    }

    @Override
    public Observable<ArrayList<OpenListEntity>> getOpenLists() {
        return api.getOpenList();
    }

    @Override
    public Observable<ArrayList<AirportEntity>> getAirports(int type, AddressVO startAddr, String busiUuid) {
        // The lng, lat and adcode keys are added only when startAddr is non-null. For example, a
        // null startAddr with type 2 and busiUuid "b1" leaves the map holding only busiUuid and
        // type.
        HashMap<String, Object> map = new HashMap<>();
        if (startAddr != null) {
            map.put("lng", startAddr.getLng());
            map.put("lat", startAddr.getLat());
            map.put("adcode", startAddr.getAdCode());
        }
        // busiUuid and type are always put; a null busiUuid still goes in, because HashMap accepts
        // null values.
        map.put("busiUuid",busiUuid);
        map.put("type",type);
        return api.getAirportList(map);
    }

    @Override
    public Observable<SysConfigEntity> getSysConfig() {
        return api.getSysConfig();
    }
}
