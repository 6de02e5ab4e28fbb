package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarOrderDetailEntity;
import anda.travel.passenger.data.entity.RentCarRouteListEntity;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.passenger.data.entity.RentOrderReturnEntity;
import anda.travel.passenger.data.entity.RentPassEntity;
import anda.travel.passenger.data.entity.RentPayInfoEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.entity.SelectCarEntity;
import anda.travel.passenger.data.entity.SelectCarTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 租车订单接口
 *
 */

public interface RentCarApi {
    /**
     * 获取取车还车车型列表
     */
    @POST("common/rent/vehLv/list")
    Observable<List<SelectCarTypeEntity>> getRentCarTypes();

    /**
     * 获取租车订单列表
     * @param nowPage 页码
     * @param orderState 未开始: 0  进行中: 1  已完成: 2 已取消: 3
     */
    @FormUrlEncoded
    @POST("token/order/list")
    Observable<List<RentCarRouteListEntity>> getRentOrderList(@Field("nowPage") int nowPage, @Field("tripType") int orderState);

    /**
     * 获取门店列表
     * @param adcode 城市编码
     * @param name 取车点目的地
     */
    @FormUrlEncoded
    @POST("common/store/list")
    Observable<List<RentCarStoreEntity>> getRentStores(@Field("adcode") int adcode, @Field("storeName") String name);

    /**
     * 获取租车费用
     * @param takeTime 取车时间
     * @param returnTime 还车时间
     * @param uuid 车型uuid
     */
    @FormUrlEncoded
    @POST("token/rent/order/fare")
    Observable<OrderConfirmEntity> getRentFare(@Field("takeTime") long takeTime, @Field("returnTime") long returnTime, @Field("resourceCarUuid") String uuid);

    /**
     *  取消租车订单
     */
    @FormUrlEncoded
    @POST("cancel")
    Observable<String> cancelOrder(@Field("orderUuid") String orderUuid);

    /**
     * @param takeUuid 取车点uuid
     * @param takeTime 取车时间
     * @param uuid 车型uuid
     * @param page 页码
     * @param returenTime 还车时间
     * 根据取车点和取车时间获取车列表
     */
    @FormUrlEncoded
    @POST("token/store/vehList")
    Observable<List<SelectCarEntity>> getStoreCars(@Field("getStoreUuid") String takeUuid,
                                                   @Field("takeTime") long takeTime,
                                                   @Field("baseRentVehLvUuid") String uuid,
                                                   @Field("nowPage") Integer page,
                                                   @Field("returnTime") long returenTime);

    /**
     * 取消订单
     * @param cancelMap orderUuid 订单uuid
     *                  cancelReasonUuid 取消原因Uuid
     *                  cancelReason 取消原因
     */
    @FormUrlEncoded
    @POST("token/rentOrder/cancel")
    Observable<String> cancelRentOrder(@FieldMap HashMap<String, Object> cancelMap);

    /**
     * 获取租车注意事项
     */
    @POST("common/rent/detail")
    Observable<List<RentWordEntity>> getRentWords();

    /**
     * 获取租车费用详情
     * @param rentOrderUuid 租车订单uuid
     */
    @FormUrlEncoded
    @POST("token/rent/order/fare/detail")
    Observable<RentPayInfoEntity> getRentPayInfo(@Field("rentOrderUuid") String rentOrderUuid);

    /**
     * 创建租车订单
     */
    @FormUrlEncoded
    @POST("token/rent/order/add")
    Observable<RentOrderReturnEntity> createRentOrder(@FieldMap HashMap<String, Object> params);

    /**
     * 获取租车城市列表
     */
    @POST("common/auth/city/rent/list")
    Observable<List<CityEntity>> getRentCities();

    /**
     * 获取租车订单详情
     * @param rentOrderUuid 租车订单uuid
     */
    @FormUrlEncoded
    @POST("token/rentorder/detail")
    Observable<RentCarOrderDetailEntity> getRentOrderDetail(@Field("rentOrderUuid") String rentOrderUuid);

    /**
     * 获取附近门店（用于立即取车界面门店展示）
     */
    @FormUrlEncoded
    @POST("common/near/store")
    Observable<RentCarStoreEntity> getNearbyStores(@FieldMap HashMap<String, Object> params);

    /**
     * 获取用车最后的地址  point  1 出发点 2 目的地 3 还车点
     */
    @POST("token/common/last/pass")
    Observable<RentPassEntity> getLastPass();
    /**
     * 获取乘客订单余额支付url
     */
    @FormUrlEncoded
    @POST("token/pay/rent/balance/tradeUrl")
    Observable<String> getRentBalanceTradeUrl(@FieldMap HashMap<String, Object> params);

    /**
     * 获取租车支付宝支付url
     */
    @FormUrlEncoded
    @POST("token/pay/rent/alipay/tradeUrl")
    Observable<String> getRentAlipayTradeUrl(@FieldMap HashMap<String, Object> params);

    /**
     * 获取租车微信支付url
     */
    @FormUrlEncoded
    @POST("token/pay/rent/wx/tradeUrl")
    Observable<WechatEntity> getRentWechatTradeUrl(@FieldMap HashMap<String, Object> params);
}
