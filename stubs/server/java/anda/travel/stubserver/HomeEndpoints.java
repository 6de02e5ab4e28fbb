// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Endpoints of the home screen that the start endpoints don't serve: the passenger's unfinished
// order, which MainActivity offers to restore (OrderApi.getHomeOrderStatus).
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.HomeOrderEntity;

import java.util.Map;

class HomeEndpoints {

    /** 首页订单状态 (MainActivity): 1 等待应答 2 行程中 3 待支付 4 司机已到达 9 无未完成订单 */
    static final int HOME_WAITING = 1;
    static final int HOME_ONGOING = 2;
    static final int HOME_TO_PAY = 3;
    static final int HOME_ARRIVED = 4;
    static final int HOME_NONE = 9;

    private final Store store;

    HomeEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("homePage/status", this::homeOrderStatus);
    }

    /** The caller's latest order that is not finished (paid, rated, cancelled or closed) */
    private Object homeOrderStatus(Call call) {
        HomeOrderEntity entity = new HomeOrderEntity();
        entity.setStatus(HOME_NONE);
        Passenger passenger = call.passenger();
        if (passenger == null) {
            return entity;
        }
        Order latest = null;
        for (Order order : store.orders.values()) {
            if (order.passengerUuid.equals(passenger.uuid) && homeStatus(order.state) != HOME_NONE
                    && (latest == null || order.createdAt >= latest.createdAt)) {
                latest = order;
            }
        }
        if (latest != null) {
            entity.setOrderUuid(latest.uuid);
            entity.setEntBusiUuid(latest.entBusiUuid);
            entity.setStatus(homeStatus(latest.state));
            entity.setTypeTrip(parseInt(latest.fields.get("typeTime"), 1));
        }
        return entity;
    }

    static int homeStatus(Order.State state) {
        switch (state) {
            case WAITING:
                return HOME_WAITING;
            case ASSIGNED:
            case PICKING_UP:
            case IN_TRIP:
                return HOME_ONGOING;
            case ARRIVED:
                return HOME_ARRIVED;
            case TO_PAY:
                return HOME_TO_PAY;
            default:
                return HOME_NONE;
        }
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
