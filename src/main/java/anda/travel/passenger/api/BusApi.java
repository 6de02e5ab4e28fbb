package anda.travel.passenger.api;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 客运（汽车票）接口
 *
 */
public interface BusApi {

    /**
     * 获取客运城市列表
     * @param map type 业务类型，city 城市名
     */
    @FormUrlEncoded
    @POST("bus/city/list")
    Observable<List<BusCityEntity>> getBusCities(@FieldMap HashMap<String, String> map);

    /**
     * 获取班次列表
     * @param map oriCity 出发城市，destCity 目的城市，departTime 出发日期(yyyy-MM-dd)，nowPage 页码
     */
    @FormUrlEncoded
    @POST("bus/route/list")
    Observable<List<BusTransportRouteBean>> getTransportRoutes(@FieldMap HashMap<String, String> map);

    /**
     * 获取班次详情
     * @param uuid 班次uuid
     */
    @FormUrlEncoded
    @POST("bus/route/detail")
    Observable<BusTransportRouteBean> getTransportRoute(@Field("uuid") String uuid);

    /**
     * 获取购票须知
     */
    @POST("bus/notice")
    Observable<String> getNotice();

    /**
     * 下单并用余额支付
     * @param map 定位参数、transUuid、passSeat、出发/目的城市和站点、departTime、price
     */
    @FormUrlEncoded
    @POST("token/pay/bus/balance/tradeUrl")
    Observable<BusTicketPayEntity> createOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 下单并获取支付宝支付链接
     * @param map 同余额支付
     */
    @FormUrlEncoded
    @POST("token/pay/bus/alipay/tradeUrl")
    Observable<BusTicketPayEntity> createOrderWithPayment(@FieldMap HashMap<String, Object> map);

    /**
     * 下单并获取微信支付参数
     * @param map 同余额支付，另有 spbillCreateIp
     */
    @FormUrlEncoded
    @POST("token/pay/bus/wx/tradeUrl")
    Observable<BusTicketPayEntity> createWechatOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取客运订单详情
     * @param orderUuid 订单uuid
     */
    @FormUrlEncoded
    @POST("token/bus/order/detail")
    Observable<BusOrderDetailEntity> getOrderDetail(@Field("orderUuid") String orderUuid);

    /**
     * 获取客运订单列表
     * @param nowPage 页码
     */
    @FormUrlEncoded
    @POST("token/bus/order/list")
    Observable<BusOrderListEntity> getOrderList(@Field("nowPage") int nowPage);

    /**
     * 取消客运订单（退票）
     * @param orderUuid 订单uuid
     */
    @FormUrlEncoded
    @POST("token/bus/order/cancel")
    Observable<RequestBean> cancelOrder(@Field("orderUuid") String orderUuid);

    /**
     * 锁座
     * @param map routeUuid、seat、出发/目的城市和站点、departTime、price
     */
    @FormUrlEncoded
    @POST("token/bus/seat/lock")
    Observable<RequestBean> remindSeat(@FieldMap HashMap<String, Object> map);
}
