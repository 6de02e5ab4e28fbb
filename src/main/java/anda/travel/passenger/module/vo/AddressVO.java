/*
 * View object for an address. It can be built from a stored AddressEntity, an AMap location fix,
 * an airport or a list of entities, and it can be turned back into an AddressEntity for saving.
 * The entity's numeric type maps to PlaceType on the way in and back on the way out. The title
 * prefers a specific name and falls back to a second one. Coordinates are kept as two doubles and
 * exposed as an AMap LatLng.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 地址VO
 * see {@link AddressEntity}
 */
public class AddressVO {

    /**
     * 地址名称
     */
    private String title;
    /**
     * 详细地址
     */
    private String address;
    private String province;
    private String city;
    private String district;
    private String adCode;
    /**
     * Only filled when built from an AddressEntity; the location path leaves it null.
     */
    private String poiId;
    private double lat;
    private double lng;
    /**
     * 标签
     */
    private String tag;
    /**
     * 常用地址的类型：家、公司
     */
    private PlaceType addressType;

    /**
     * 工厂方法，转换
     */
    public static AddressVO createFrom(AddressEntity entity) {
        AddressVO vo = new AddressVO();
        // Prefers addressTitle and falls back to title when addressTitle is null or empty. For
        // example, an empty addressTitle with title "Terminal 2" gives "Terminal 2".
        vo.title = TextUtils.isEmpty(entity.getAddressTitle()) ? entity.getTitle() : entity.getAddressTitle();
        vo.address = entity.getAddress();
        vo.province = entity.getProvince();
        vo.city = entity.getCity();
        vo.district = entity.getDistrict();
        vo.adCode = entity.getAdCode();
        vo.poiId = entity.getPoiId();
        vo.lat = entity.getLat();
        vo.lng = entity.getLng();
        vo.tag = entity.getTag();
        // Type 1 becomes HOME and 2 becomes COMPANY. Any other value leaves addressType null, and
        // toEntity then skips setType, so such values are not carried back.
        if (entity.getType() == 1) {
            vo.addressType = PlaceType.HOME;
        } else if (entity.getType() == 2) {
            vo.addressType = PlaceType.COMPANY;
        }
        return vo;
    }

    /**
     * 定位结果转换成地址
     */
    public static AddressVO createFrom(AMapLocation location) {
        // Uses the POI name as the title, or the full address when the POI name is empty. poiId,
        // tag and addressType stay null on this path.
        AddressVO vo = new AddressVO();
        vo.title = TextUtils.isEmpty(location.getPoiName()) ? location.getAddress() : location.getPoiName();
        vo.address = location.getAddress();
        vo.province = location.getProvince();
        vo.city = location.getCity();
        vo.district = location.getDistrict();
        vo.adCode = location.getAdCode();
        vo.lat = location.getLatitude();
        vo.lng = location.getLongitude();
        return vo;
    }

    public static AddressVO createFrom(AirportEntity airport) {
        // Goes through AddressEntity.createFrom, so an airport is converted by the same rules as a
        // stored address.
        return createFrom(AddressEntity.createFrom(airport));
    }

    public static ArrayList<AddressVO> createFrom(ArrayList<AddressEntity> entities) {
        ArrayList<AddressVO> list = new ArrayList<>();
        // Converts each element in order into a new list. An empty input gives an empty list, and
        // a null input throws when iterated.
        for (AddressEntity entity : entities) {
            list.add(createFrom(entity));
        }
        return list;
    }

    /**
     * 转换回实体，用于保存
     */
    public AddressEntity toEntity() {
        // Writes title into addressTitle, not title, so converting the result back reads it
        // through the addressTitle branch.
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(title);
        entity.setAddress(address);
        entity.setProvince(province);
        entity.setCity(city);
        entity.setDistrict(district);
        entity.setAdCode(adCode);
        entity.setPoiId(poiId);
        entity.setLat(lat);
        entity.setLng(lng);
        entity.setTag(tag);
        // HOME maps to 1 and COMPANY to 2. A null addressType leaves the entity's type unset.
        if (addressType == PlaceType.HOME) {
            entity.setType(1);
        } else if (addressType == PlaceType.COMPANY) {
            entity.setType(2);
        }
        return entity;
    }

    public LatLng getLatlng() {
        // Builds a new LatLng on each call from the stored lat and lng.
        return new LatLng(lat, lng);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public PlaceType getAddressType() {
        return addressType;
    }

    public void setAddressType(PlaceType addressType) {
        this.addressType = addressType;
    }
}
