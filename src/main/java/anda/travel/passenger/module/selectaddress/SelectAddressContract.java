package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.List;

/**
 * 地址选择相关接口
 */
public interface SelectAddressContract {

  /**
   * showCurrentLocation and showHomeAddress receive null when common addresses fail to load.
   * showCity's flag is true only when the city comes from the stored pickup address.
   */
  interface View2 extends LoadingView<Presenter> {

    /**
     * 显示当前定位
     *
     * @param address 当前定位
     */
    void showCurrentLocation(AddressVO address);

    /**
     * 显示城市信息
     *
     * @param city 城市名
     * @param located 是否为当前位置所在城市
     */
    void showCity(String city, boolean located);

    /**
     * 显示地址列表
     *
     * @param addressList 地址列表
     */
    void showAddressList(List<AddressVO> addressList);

    /**
     * 获取地址类型
     */
    PlaceType getAddressType();

    /**
     * 显示常用地址-家
     *
     * @param address 家
     */
    void showHomeAddress(AddressVO address);

    /**
     * 显示常用地址-公司
     *
     * @param address 公司
     */
    void showCompanyAddress(AddressVO address);

    void showSetAddressFailed();

    void showEmptyHistory();
  }

  interface Presenter extends Callback {

    /**
     * 设置
     *
     * @param city   city
     * @param adCode code
     */
    void setCityAndAdCode(String city, String adCode);

    /**
     * 刷新地址
     */
    void refreshAddresses();

    /**
     * 保存为目的地
     *
     * @param address 地址
     */
    void deleteAddress(AddressVO address);

    /**
     * 搜索地址, 会基于当前定位判断显示搜索结果
     *
     * @param keyword 关键字
     */
    void searchAddress(String keyword);

    /**
     * 查找地址
     *
     * @param keyword 地址关键字
     */
    void searchNearby(String keyword);

    /**
     * 更新地址
     *
     * @param placeType 地址类型
     * @param address 选择的地址
     */
    void updateAddress(PlaceType placeType, AddressVO address);

    /**
     * 在指定城市搜索地址
     *
     * @param keyword 关键字
     * @param city    城市
     */
    void searchAddressInCity(String keyword, String city);
  }
}
