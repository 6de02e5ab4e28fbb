package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.OrderEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 城际接口
 *
 */
public interface IntercityOrderApi {

    /**
     * 获取须知
     */
    @POST("order/intercity/notice")
    Observable<InterCityContentEntity> getNotice();

    /**
     * 选择用券
     * @param nowPage   当前页码
     */
    @FormUrlEncoded
    @POST("token/intercity/couponList")
    Observable<CouponPayListEntity> getCouponPayList(@Field("nowPage") int nowPage, @Field("orderUuid") String orderUuid);

    /**
     * 获取可选时间
     * @param dateTime  日期时间
     * @param originUuid    出发点
     * @param destUuid  目的地
     */
    @FormUrlEncoded
    @POST("order/intercity/date")
    Observable<List<InterCitySelectTimeEntity>> getSelectableTimes(@Field("dateTime") long dateTime, @Field("originUuid") String originUuid, @Field("destUuid") String destUuid);

    /**
     * 获取目的城市
     * @param originUuid    出发点
     */
    @FormUrlEncoded
    @POST("order/intercity/dest")
    Observable<List<InterCityAreaEntity>> getDestAreas(@Field("originUuid") String originUuid);

    /**
     * 获取车型
     * @param originUuid    出发点
     * @param destUuid  目的地
     */
    @FormUrlEncoded
    @POST("order/intercity/vehList")
    Observable<List<CarTypeEntity>> getCarTypes(@Field("originUuid") String originUuid, @Field("destUuid") String destUuid);

    /**
     * 取消城际订单
     * @param map
     * orderUuid    订单uuid
     * cancelReasonUuid 取消原因uuid
     * cancelReason 取消原因
     */
    @FormUrlEncoded
    @POST("token/order/intercity/orderCancle")
    Observable<String> cancelOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取出发城市
     */
    @POST("order/intercity/origin")
    Observable<List<InterCityAreaEntity>> getOriginAreas();

    /**
     * 获取订单详情
     * @param orderUuid 订单uuid
     */
    @FormUrlEncoded
    @POST("token/order/intercity/detail")
    Observable<OrderEntity> getOrderDetail(@Field("orderUuid") String orderUuid);

    /**
     * 冻结余额
     * @param orderUuid 订单uuid
     * @param couponUuid    优惠券uuid
     */
    @FormUrlEncoded
    @POST("token/order/intercity/frozenBalance")
    Observable<String> freezeBalance(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);


    /**
     * 创建城际订单
     * @param map
     * originUuid   出发点
     * destUuid 目的地
     * scheduleDate 用车时间
     * originLat    出发点维度
     * originLon    出发点经度
     * destLat  目的地纬度
     * destLon  目的地经度
     * passenger    乘车人
     * phone    手机号
     * product  产品
     * fare 预估价格
     * pickupAddress    上车地址
     * arriveAddress    到达地址
     * couponUuid   优惠券uuid
     */
    @FormUrlEncoded
    @POST("token/order/intercity/add")
    Observable<OrderEntity> createOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取首页订单状态
     */
    @POST("token/order/intercity/orderStatus")
    Observable<HomeOrderEntity> getOrderStatus();

    /**
     * 获取取消详情
     * @param orderUuid 订单uuid
     */
    @FormUrlEncoded
    @POST("token/order/city/cancel/detail")
    Observable<CancelEntity> getCancelDetail(@Field("orderUuid") String orderUuid);

    /**
     * 获取用券情况详情
     *
     * @param orderUuid 订单uuid
     * @param conponUuid 优惠券uuid
     */
    @FormUrlEncoded
    @POST("token/order/city/coupon/detail")
    Observable<CouponEntity> getCouponDetail(@Field("orderUuid") String orderUuid, @Field("conponUuid") String conponUuid);

    /**
     * 城际预估价
     * @param map
     * originUuid   出发点
     * destUuid 目的地
     * vehLv    vehLvUuid
     */
    @FormUrlEncoded
    @POST("order/intercity/futurePrices")
    Observable<List<EvaluateEntity>> getFuturePrices(@FieldMap HashMap<String, Object> map);

    /**
     * 确认上车
     * @param map
     * orderUuid    订单uuid
     * lng  当前所在位置 经度
     * lat  当前所在位置 纬度
     */
    @FormUrlEncoded
    @POST("token/order/intercity/orderAffirm")
    Observable<String> confirmOrder(@FieldMap HashMap<String, Object> map);

}
