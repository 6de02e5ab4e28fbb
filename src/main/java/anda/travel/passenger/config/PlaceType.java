package anda.travel.passenger.config;

/**
 * 选择地址 / 城市的用途
 * <p>
 * SelectCityFragment switches on {@link #ordinal()}: AIRPORT_CITY_ORIGIN must stay at 9,
 * RENT_CAR_POINT at 11 and STATION_CITY_ORIGIN at 12.
 */
public enum PlaceType {
    /**
     * 起点
     */
    ORIGIN,
    /**
     * 终点
     */
    DESTINATION,
    /**
     * 家
     */
    HOME,
    /**
     * 公司
     */
    COMPANY,
    /**
     * 起点（不显示常用地址）
     */
    ORIGIN_NO_COMMON,
    /**
     * 终点（不显示常用地址）
     */
    DEST_NO_COMMON,
    /**
     * 客运出发城市
     */
    ORIGIN_CITY,
    /**
     * 客运到达城市
     */
    DEST_CITY,
    /**
     * 送机城市
     */
    AIRPORT_CITY_DEST,
    /**
     * 接机城市
     */
    AIRPORT_CITY_ORIGIN,
    /**
     * 送站城市
     */
    STATION_CITY_DEST,
    /**
     * 租车门店所在城市
     */
    RENT_CAR_POINT,
    /**
     * 接站城市
     */
    STATION_CITY_ORIGIN,
}
