// Stand-in for AMap's route planning (see AmapPlaces): the drive route is the straight line
// between the two points, its time that distance at 30 km/h.
package anda.travel.amapstandin;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@Implements(RouteSearch.class)
public class ShadowRouteSearch {

    /** km/h */
    public static double averageSpeed = 30;

    private RouteSearch.OnRouteSearchListener listener;

    @Implementation
    protected void setRouteSearchListener(RouteSearch.OnRouteSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected DriveRouteResult calculateDriveRoute(RouteSearch.DriveRouteQuery query) {
        return route(query);
    }

    @Implementation
    protected void calculateDriveRouteAsyn(RouteSearch.DriveRouteQuery query) {
        DriveRouteResult result = route(query);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, 1000);
            }
        });
    }

    /**
     * The query's drive mode, passed-by points and avoided areas are ignored, and the answer is
     * always a success. AMap plans the route along roads and takes these query settings into
     * account.
     */
    static DriveRouteResult route(RouteSearch.DriveRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        double meters = AmapPlaces.distanceMeters(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        DriveStep step = new DriveStep();
        step.setPolyline(new ArrayList<>(Arrays.asList(from, to)));
        DrivePath path = new DrivePath();
        path.setDistance((float) meters);
        path.setDuration(Math.round(meters / (averageSpeed * 1000 / 3600)));
        path.setSteps(new ArrayList<>(Collections.singletonList(step)));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setDriveQuery(query);
        result.setPaths(new ArrayList<>(Collections.singletonList(path)));
        return result;
    }
}
