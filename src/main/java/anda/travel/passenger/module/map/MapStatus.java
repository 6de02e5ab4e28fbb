package anda.travel.passenger.module.map;

import java.io.Serializable;

/**
 * Sent as the payload of event 666 to showPopup. Java serializes enum constants by name, so
 * renaming one breaks stored values.
 */
public enum MapStatus implements Serializable{
    HOME,       //默认
    CONFIRM,    //订单确认
    WAITING,    //等待应答
    REPLIED,    //有司机应答
    COME_OVER,  //接送中
    ARRIVED_ORIGIN,  //接到乘客，准备出发
    ONGOING,    //进行中
    ARRIVED_DEST, //到达目的地
    PAYING,     //等待支付
    COMPLETED,  //支付完成
    CANCELED,   //订单取消
}
