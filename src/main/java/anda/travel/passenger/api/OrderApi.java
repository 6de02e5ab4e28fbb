package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RouteEntity;
import anda.travel.passenger.data.entity.WaitEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 用车接口
 *
 */
public interface OrderApi {

    /**
     *  获取首页订单状态
     */
    @POST("homePage/status")
    Observable<HomeOrderEntity> getHomeOrderStatus();

    /**
     *  获取发票列表
     *  @param nowPage 页码
     */
    @FormUrlEncoded
    @POST("invoice/list")
    Observable<ArrayList<OrderInvoiceEntity>> getInvoiceList(@Field("nowPage") int nowPage);

    /**
     * 设置订单状态: 已看订单
     * @param orderId 订单id
     * @param status 状态
     */
    @POST("setStatus")
    Observable<String> setOrderStatus(@Query("orderId") int orderId,  @Query("status")int status);

    /**
     * 获取订单详情
     */
    @POST("detail")
    Observable<OrderEntity> getOrderDetail(@Query("orderUuid") String orderUuid);

    /**
     * 确认取消
     * @param orderUuid 订单uuid
     * @param cancelReason 取消原因
     */
    @FormUrlEncoded
    @POST("confirmCancel")
    Observable<String> confirmCancel(@Field("orderUuid") String orderUuid, @Field("cancelMsg") String cancelReason);

    /**
     * 添加预约订单
     * @param origin 出发点
     * @param originTitle 上车
     * @param originCity 出发城市
     * @param originLat 上车点纬度
     * @param originLng 上车点经度
     * @param dest 目的地
     * @param destTitle 下车
     * @param destCity 目的城市
     * @param destLat 下车点维度
     * @param destLng 下车点经度
     * @param actualName 乘车人
     * @param actualMobile 手机号
     * @param departTime 预约时间
     * @param content 内容 备注
     * @param serviceFare 预估费用
     */
    @FormUrlEncoded
    @POST("addAppotime")
    Observable<OrderEntity> addAppointmentOrder(@Field("origin") String origin,
                                          @Field("originTitle") String originTitle,
                                          @Field("originCity") String originCity,
                                          @Field("originLat") double originLat,
                                          @Field("originLng") double originLng,
                                          @Field("dest") String dest,
                                          @Field("destTitle") String destTitle,
                                          @Field("destCity") String destCity,
                                          @Field("destLat") double destLat,
                                          @Field("destLng") double destLng,
                                          @Field("actualName") String actualName,
                                          @Field("actualMobile") String actualMobile,
                                          @Field("departTime") long departTime,
                                          @Field("content") String content,
                                          @Field("serviceFare") double serviceFare);

    /**
     * 添加实时订单
     * @param origin 出发点
     * @param originTitle 上车点
     * @param originCity 上车城市
     * @param originLat 上车点维度
     * @param originLng 上车点经度
     * @param dest 目的地
     * @param destTitle 下车点
     * @param destCity 目的地城市
     * @param destLat 目的地纬度
     * @param destLng 目的地经度
     * @param actualName 乘车人
     * @param actualMobile 手机号
     * @param content 内容
     * @param serviceFare 费用
     */
    @FormUrlEncoded
    @POST("addRealtime")
    Observable<OrderEntity> addRealtimeOrder(@Field("origin") String origin,
                                       @Field("originTitle") String originTitle,
                                       @Field("originCity") String originCity,
                                       @Field("originLat") double originLat,
                                       @Field("originLng") double originLng,
                                       @Field("dest") String dest,
                                       @Field("destTitle") String destTitle,
                                       @Field("destCity") String destCity,
                                       @Field("destLat") double destLat,
                                       @Field("destLng") double destLng,
                                       @Field("actualName") String actualName,
                                       @Field("actualMobile") String actualMobile,
                                       @Field("content") String content,
                                       @Field("serviceFare") double serviceFare);

    /**
     * 取消订单
     * @param  map
     * orderUuid    订单uuid
     * cancelReasonUuid 取消原因uuid
     * cancelReason 取消原因
     */
    @FormUrlEncoded
    @POST("cancel")
    Observable<String> cancelOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取行程列表
     *
     * @param nowPage 页码
     * @param tripType 订单类型 0去程/现在，1返程/预约，2去程包车 3返程包车
     */
    @FormUrlEncoded
    @POST("list")
    Observable<RouteEntity> getRouteList(@Field("nowPage") int nowPage, @Field("tripType") int tripType);

    /**
     * 获取拼车订单信息
     *  @param  orderUuid   订单uuid
     */
    @POST("pool/info")
    Observable<OrderEntity> getPoolInfo(@Query("orderUuid") String orderUuid);
    /**
     * 添加取消原因
     * @param  map
     * orderUuid    订单uuid
     * userUuid 乘客uuid
     * cancelReasonUuid 取消原因uuid
     * cancelReason 取消原因
     */
    @FormUrlEncoded
    @POST("cancelMsg/add")
    Observable<String> addCancelMessage(@FieldMap HashMap<String, Object> map);

    /**
     * 获取投诉详情
     * @param orderUuid 订单Uuid
     */
    @FormUrlEncoded
    @POST("complain/status")
    Observable<CommentEntity> getComplaintStatus(@Field("orderUuid")   String orderUuid);

    /**
     * 添加预约拼车订单
     * @param map
     * origin   出发点
     * originTitle  上车
     * originCity   出发城市
     * originLat    上车维度
     * originLng    上车经度
     * dest 目的地
     * destTitle    下车
     * destCity 目的城市
     * destLat  目的地纬度
     * destLng  目的地经度
     * actualName   乘车人
     * actualMobile 手机号
     * departTime   预约时间
     * content  备注
     * serviceFare  费用
     * nightTrip    是否夜间
     * trafficType  订单类型 拼车返程、拼车现在：
     *
     */
    @POST("pool/addAppotime")
    Observable<OrderEntity> addPoolAppointment(@QueryMap HashMap<String, Object> map);

    /**
     * 获取取消详情
     * @param orderUuid 订单uuid
     */
    @POST("cancel/detail")
    Observable<CancelEntity> getCancelDetailByQuery(@Query("orderUuid") String orderUuid);

    /**
     * 添加实时拼车订单
     * @param map
     * origin 出发点
     * originTitle  上车点
     * originCity   上车城市
     * originLat    上车点维度
     * originLng    上车点经度
     * dest 目的地
     * destTitle    下车点
     * destCity 目的地城市
     * destLat  目的地纬度
     * destLng  目的地经度
     * actualName   乘车人
     * actualMobile 手机号
     * content  内容
     * serviceFare  费用
     * nightTrip    是否夜间
     * trafficType  订单类型 拼车返程、拼车现在：
     */
    @FormUrlEncoded
    @POST("pool/addRealtime")
    Observable<OrderEntity> addPoolRealtime(@FieldMap HashMap<String, Object> map);

    /**
     * 获取等待费详情
     * @param orderUuid 订单Uuid
     */
    @POST("waitFare/detail")
    Observable<WaitEntity> getWaitFare(@Query("orderUuid")   String orderUuid);

    /**
     * 获取费用详情
     * @param map
     * orderUuid    订单uuid
     * driverFrom  出发点（订单状态为已服务时，传乘客上车位置，其他状态传司机位置）
     */
    @FormUrlEncoded
    @POST("fare/detail")
    Observable<FareEntity> getFareDetail(@FieldMap HashMap<String, String> map);

    /**
     *  获取实时轨迹点
     * @param orderUuid 订单uuid
     */
    @POST("position/list")
    Observable<List<RealPointEntity>> getRealPoints(@Query("orderUuid") String orderUuid);
}
