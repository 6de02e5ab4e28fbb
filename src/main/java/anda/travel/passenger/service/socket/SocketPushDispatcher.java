/*
 * Turns a received SocketPushContent into an EventBus event. The op code selects a case, the JSON
 * data is parsed with fastjson when that case needs a field from it, and an ErrorEvent tagged with
 * an integer code is posted to the default bus for subscribers. Several op codes fold into the
 * same event code, and codes that match no case post nothing.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.event.ErrorEvent;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理Socket推送事件
 */
@SuppressWarnings("ConstantConditions")
public class SocketPushDispatcher {


    public static void dispatchPush(SocketPushContent content) {
        // Codes with no matching case fall out of the switch without posting anything.
        switch (content.getOpCode()) {
            // 接到预约成功
            case SocketOpCodes.ORDER_ACCEPTED:
                // The order UUID is read directly off the parsed bean, so the data must hold a
                // JSON object.
                PushOrderBean pushOrderBean = JSON.parseObject(content.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new ErrorEvent(202, pushOrderBean.getOrderUuid()));
                break;
            // 接单失败
            case SocketOpCodes.NOTICE_BROADCAST:
            case SocketOpCodes.NOTICE_PUSH:
            case SocketOpCodes.ORDER_NO_DATA:
                EventBus.getDefault().post(new ErrorEvent(102));
                break;
            case SocketOpCodes.DRIVER_POSITION:  //司机位置信息推送事件
                // The coordinates are read from the nested DriverPositionBean, so the payload must
                // contain that nested object.
                PushDriverPositionBean pushDriverPositionBean = JSON.parseObject(content.getData(),
                        PushDriverPositionBean.class);
                LatLng driverPosition = new LatLng(pushDriverPositionBean.getDriverPositionBean().getLat(),
                        pushDriverPositionBean.getDriverPositionBean().getLng());

                // Subscribers receive the whole parsed PushDriverPositionBean under event code
                // 201.
                EventBus.getDefault().post(new ErrorEvent(201, pushDriverPositionBean));
                break;
            case SocketOpCodes.ORDER_FINISHED:  //订单完成推送事件
                PushOrderBean pushOrderBeanForFinish = JSON.parseObject(content.getData(), PushOrderBean.class);
                // A finished order is reported as code 900 with its order UUID.
                EventBus.getDefault().post(new ErrorEvent(900, pushOrderBeanForFinish.getOrderUuid()));
                break;
            case SocketOpCodes.ORDER_WITH_DATA:
            case SocketOpCodes.ORDER_ASSIGNED:
                // ORDER_WITH_DATA and ORDER_ASSIGNED share this branch, which posts code 101 with
                // the order UUID.
                PushOrderBean baseOrderBean = JSON.parseObject(content.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new ErrorEvent(101, baseOrderBean.getOrderUuid()));
                break;
            case SocketOpCodes.ORDER_STARTED:
            case SocketOpCodes.ORDER_ARRIVED:
            case SocketOpCodes.ORDER_PICKED_UP:
            case SocketOpCodes.ORDER_DROPPED:
            case SocketOpCodes.ORDER_PAID:
            case SocketOpCodes.ORDER_CHANGED:
            case SocketOpCodes.ORDER_UPDATED:
            case SocketOpCodes.ORDER_REMINDER:
            case SocketOpCodes.ORDER_CLOSED:
                // Every status change listed above posts the bare code 102 with no payload, the
                // same event the failure notices post.
                EventBus.getDefault().post(new ErrorEvent(102));
                break;
        }
    }

}
