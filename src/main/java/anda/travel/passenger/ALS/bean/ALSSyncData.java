/*
 * Bundles one driver-passenger sync update: order progress, a batch of driver positions, the
 * current route, and a flag. Any of the object fields can be null when the sender leaves it out,
 * and the flag defaults to false.
 */
package anda.travel.passenger.ALS.bean;

import java.util.ArrayList;

/**
 * 司乘同显同步数据
 */
public class ALSSyncData {

    /**
     * 是否需要路线点
     */
    private boolean needRoutePoints;

    /**
     * 订单信息
     */
    private ALSOrder order;

    /**
     * 司机的定位点
     */
    private ArrayList<ALSLocation> locations;

    /**
     * 司机当前的路线
     */
    private ALSRoute route;

    public boolean isNeedRoutePoints() {
        return needRoutePoints;
    }

    public void setNeedRoutePoints(boolean needRoutePoints) {
        this.needRoutePoints = needRoutePoints;
    }

    public ALSOrder getOrder() {
        return order;
    }

    public void setOrder(ALSOrder order) {
        this.order = order;
    }

    public ArrayList<ALSLocation> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<ALSLocation> locations) {
        this.locations = locations;
    }

    public ALSRoute getRoute() {
        return route;
    }

    public void setRoute(ALSRoute route) {
        this.route = route;
    }
}
