/*
 * Draws a driving route on the map as one polyline. show() builds the points in order: the start
 * point, then every point of every step of the route, then the end point. It keeps the resulting
 * polyline so that remove() can take it off the map later. show() has to run before remove() has
 * anything to remove.
 */
package anda.travel.passenger.util;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画驾车路线：起点、路线各段（已经过途经点）、终点连成一条线
 */
public class RouteOverlay2 {

    private static final float ROUTE_WIDTH = 18f;
    private static final int ROUTE_COLOR = 0xFF3F8CFF;

    private final AMap map;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng end;
    /**
     * Null until show() runs and again after remove().
     */
    private Polyline polyline;

    public RouteOverlay2(AMap map, DrivePath drivePath, LatLng start, LatLng end, List<LatLonPoint> throughPoints) {
        this.map = map;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
    }

    /**
     * 画出路线
     */
    public void show() {
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        // Steps are taken in route order and their points are appended in sequence, so a path with
        // two steps of 3 and 2 points gives 7 points in total once the start and end are added.
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        points.add(end);
        // The width and color are fixed here; the returned polyline is kept so it can be removed.
        polyline = map.addPolyline(new PolylineOptions().addAll(points).width(ROUTE_WIDTH).color(ROUTE_COLOR));
    }

    /**
     * 移除路线
     */
    public void remove() {
        // Guarded so that calling remove() twice, or before show(), does nothing.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }
}
