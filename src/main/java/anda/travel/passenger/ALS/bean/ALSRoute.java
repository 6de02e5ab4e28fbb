/*
 * Bean holding the driver's route as an id, an ordered list of points and an index into that list.
 */
package anda.travel.passenger.ALS.bean;

import java.util.ArrayList;

/**
 * 司乘同显：司机当前的路线（路线id、路线点、司机所在的点序号）
 */
public class ALSRoute {

    private String routeId;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private ArrayList<ALSRouteLocation> routePoints;
    /**
     * Position within routePoints. It is 0 when absent, and nothing here checks it against the
     * size of the list.
     */
    private int currentPointIndex;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public ArrayList<ALSRouteLocation> getRoutePoints() {
        return routePoints;
    }

    public void setRoutePoints(ArrayList<ALSRouteLocation> routePoints) {
        this.routePoints = routePoints;
    }

    public int getCurrentPointIndex() {
        return currentPointIndex;
    }

    public void setCurrentPointIndex(int currentPointIndex) {
        this.currentPointIndex = currentPointIndex;
    }
}
