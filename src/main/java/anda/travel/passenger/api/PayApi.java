package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.WaitEntity;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 下单接口
 *
 */
public interface PayApi {

    /**
     * 添加实时订单
     * @param map 定位参数、busiUuid、出发地/目的地、乘车人、carType、planTrip、planFare、planTime、tip、content、carpool、passNum 等
     */
    @FormUrlEncoded
    @POST("token/order/realtime/add")
    Observable<OrderEntity> addRealtimeOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 添加预约订单
     * @param map 同实时订单，另有 departTime 预约时间
     */
    @FormUrlEncoded
    @POST("token/order/appointment/add")
    Observable<OrderEntity> addAppointmentOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取等待状态
     * @param orderUuid 订单uuid
     */
    @FormUrlEncoded
    @POST("token/order/wait/status")
    Observable<WaitEntity> getWaitStatus(@Field("orderUuid") String orderUuid);
}
