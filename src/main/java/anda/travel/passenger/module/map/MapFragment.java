package anda.travel.passenger.module.map;

import anda.travel.passenger.ALS.bean.ALSLocation;
import anda.travel.passenger.ALS.bean.ALSRoute;
import anda.travel.passenger.ALS.bean.ALSRouteLocation;
import anda.travel.passenger.ALS.bean.ALSSyncData;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.CarType;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.data.entity.UserLocationEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.DriverCarVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.util.BitmapUtils;
import anda.travel.passenger.util.LocationHelper;
import anda.travel.passenger.util.RouteOverlay2;
import anda.travel.passenger.util.session.AppConfig;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.AppSettings;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Map view implementing the presenter's callbacks; every method runs on the main thread except the
 * touch-idle TimerTask.
 */
public class MapFragment extends BaseFragment implements MapContract.View {
    /**
     * Argument key under which newInstance stores the initial MapStatus; onCreateView reads it
     * back and keeps the HOME default when it is absent.
     */
    public static final String MAP_VIEW_TYPE_KEY = "KEY_MAP_VIEW_TYPE";
    /**
     * Wait after the finger lifts before mapTouchIdle goes back to true: 5 * 1000 = 5000 ms,
     * during which updateProgress skips non-animated camera fits in route view.
     */
    private static final long ROTATE_RESUME_DELAY_MS = 5 * 1000;
    /**
     * Zoom levels for camera updates; per buildCameraUpdate's note, a higher level shows more
     * detail. ZOOM_NEAR is used for centring, ZOOM_MID for the zoom-out steps.
     */
    public static final int ZOOM_NEAR = 17;
    public static final int ZOOM_MID = 16;
    public static final int ZOOM_FAR = 15;
    /**
     * Margin in dp that updateProgress adds on every side of the fitted bounds; it is converted to
     * pixels once and cached in boundsPaddingPx.
     */
    private static int boundsPaddingDp = 70;
    private static final Random RANDOM = new Random();
    public static final String VIEW_TYPE_KEY = "KEY_VIEW_TYPE";
    /**
     * Passenger view ignores driver updates in showDriverCarAt; route view ignores nearby cars in
     * showCars and turns on the touch listener that pauses camera fitting.
     */
    public static final int VIEW_TYPE_PASSENGER = 100;
    public static final int VIEW_TYPE_ROUTE = 200;
    public int viewType;
    /**
     * Integer.MIN_VALUE marks the pixel padding as not yet computed; updateProgress fills it on
     * first use, when a Context is sure to be available.
     */
    private int boundsPaddingPx = Integer.MIN_VALUE;
    @BindView(R.id.ll_map_nail_top)
    LinearLayout ll_map_nail_top;
    @BindView(R.id.ll_show_minute)
    LinearLayout ll_show_minute;
    @Inject
    AppSettings keyValueCache;
    @BindView(R.id.iv_map_nail)
    ImageView mIvMapNail;
    @BindView(R.id.ll_map_nail)
    LinearLayout mLlMapNail;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_map_nail)
    TextView mTvMapNail;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.ai_loading)
    AVLoadingIndicatorView aiLoading;
    /**
     * 拖动Camera停止定位，定位代表的点
     */
    private LatLng cameraTarget;
    /**
     * 最近一次添加的位置
     */
    private LocationVO lastLocation;
    /**
     * 当前车状态
     */
    private DriverCarVO.BubbleType bubbleType;
    /**
     * 气泡文字内容
     */
    private double money;
    /**
     * Seconds the driver has been waiting; updateWaitingBubble prints it as minutes and seconds.
     */
    private int waitingSec;
    /**
     * Distance and minutes shown in the route bubble, written by updateEtaAndDistance only while a
     * route bubble type is active.
     */
    private double distanceKm;
    private int etaMinutes;
    /**
     * The overlay built from the latest drive result and the one currently on screen;
     * showDriveRoute removes the older one after showing the new one so only one stays drawn.
     */
    private RouteOverlay2 routeOverlay, previousRouteOverlay;
    /**
     * 司机位置
     */
    private LatLng driverLatLng;
    /**
     * 地图气泡
     */
    private View bubbleView;
    /**
     * Views of the most recently inflated driver bubble; the info window adapter replaces it on
     * each call, and every update helper returns early while it is still null.
     */
    private DriverBubbleHolder bubbleHolder;

    /**
     * location
     */
    @Inject
    LocationRepository locationProvider;
    /**
     * Created and started in initMap, then restarted in onResume and stopped in onPause; it is
     * told which marker is the current-location marker.
     */
    private LocationHelper locationHelper;
    /**
     * True between onStart and onStop; route requests from driver updates are only made while it
     * holds.
     */
    private boolean isVisible;
    private LatLng myLatLng;
    /**
     * myLocationMarker and avatarMarker always sit on myLatLng and are created and removed
     * together by refreshMarkers and removeLocationMarkers.
     */
    private Marker myLocationMarker;
    private Marker avatarMarker;
    /**
     * Circle-cropped avatar built by loadAvatarForLocation; null means addAvatarMarker falls back
     * to the placeholder drawable.
     */
    private BitmapDescriptor avatarIcon;
    /**
     * moveCamera sets the request, delayedCameraRunnable turns it into the pending flag, and the
     * next showCars consumes the pending flag once.
     */
    private boolean cameraFollowRequested;
    private boolean cameraFollowPending;
    /**
     * Timer that sets mapTouchIdle back to true; at most one exists, since scheduling cancels the
     * previous one.
     */
    private Timer resumeTimer;
    /**
     * Last position reported by onCameraChangeFinish; delayedCameraRunnable reads its target, and
     * the runnable is only posted after this field is set.
     */
    private CameraPosition cameraPosition;
    /**
     * Markers keyed by the LocationVO that produced them, so LocationVO serves as a map key;
     * updateProgress uses these keys to build the camera bounds.
     */
    private Map<LocationVO, Marker> locationMarkers = new HashMap<>();
    private Marker driverMarker;

    /**
     * 圆圈矩形
     */
    private Circle startCircle;
    /**
     * Intercity area shapes; showInterCityArea draws only while all four are null, and clearMap
     * resets them.
     */
    private Polygon startPolygon;
    private Polygon destPolygon;
    private Circle destCircle;

    /**
     * ALS route line, created once in updateAlsData and shortened while the driver animates; its
     * presence also stops showDriveRoute from showing non-animated search routes.
     */
    private Polyline routePolyline;
    /**
     * carMarkers holds each car's on-map marker and carTracks its last known position and last
     * batch stamp; both are keyed by car id and added and removed together.
     */
    private Map<String, SmoothMoveMarker> carMarkers = new HashMap<>();
    private Map<String, MapFragment.CarTrack> carTracks = new HashMap<>();
    /**
     * Route points included in the camera bounds; showDriveRoute and showRealPoints refill it.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();
    /**
     * 起点
     */
    private LatLng originLatLng;
    /**
     * 终点
     */
    private LatLng destLatLng;
    /**
     * 拼车位置
     */
    private LatLng carpoolLatLng;

    /**
     * Order phase: it decides whether the own-location markers show and which text
     * updateRouteBubbleForState writes; hideLoading resets it to HOME.
     */
    private MapStatus mapStatus = MapStatus.HOME;

    /**
     * 判定地图没有被滑动过
     */
    private boolean mapTouchIdle = true;

    /**
     * Cleared in onStop.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Full point list of the ALS route named by routeId; updateAlsData reloads both only when the
     * list is empty or the id changes.
     */
    private ArrayList<ALSRouteLocation> routeLocations = new ArrayList<>();
    /**
     * 显示动画的车
     */
    private MovingPointOverlay movingOverlay;

    private String routeId;

    /**
     * ALS route points still ahead of the driver, taken after the route's current point index;
     * they seed routePolyline and are appended when the line is trimmed during animation.
     */
    private List<LatLng> remainingRoutePoints = new ArrayList<>();

    /**
     * Injected in onAttach by the Dagger component, so it is ready before onCreateView calls
     * presenter.onCreate.
     */
    @Inject
    MapPresenter presenter;

    /**
     * 有订单和没有订单情况下是否显示两个Marker
     */
    @Override
    public void showPopup(MapStatus mapStatus) {
        // The phase is stored before refreshMarkers runs because refreshMarkers reads it: ongoing
        // and finished phases drop the own-location markers, others add them once a location fix
        // exists.
        this.mapStatus = mapStatus;
        refreshMarkers();
    }

    /**
     * Packs the map phase and view type into the arguments; onCreateView unpacks them.
     */
    public static MapFragment newInstance(MapStatus mapViewType, int viewType) {
        Bundle args = new Bundle();
        args.putSerializable(MAP_VIEW_TYPE_KEY, mapViewType);
        args.putInt(VIEW_TYPE_KEY, viewType);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        rootView = view;
        // Only a supplied phase overrides the HOME default.
        if (getArguments().getSerializable(MAP_VIEW_TYPE_KEY) != null) {
            mapStatus = (MapStatus) getArguments().getSerializable(MAP_VIEW_TYPE_KEY);
        }

        viewType = getArguments().getInt(VIEW_TYPE_KEY);
        presenter.onCreate();
        // ButterKnife must bind the views before initMap and initMapListeners use mMapView and the
        // nail views.
        ButterKnife.bind(this, view);
        initMap(savedInstanceState);
        initMapListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter release its work when the view goes away; the MapView itself is torn
        // down in onDestroy.
        presenter.onDestroy();
    }

    private void initMap(Bundle savedInstanceState) {

        // The MapView needs onCreate before getMap is used; its other lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        UiSettings uiSettings = mMapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);


        // Start position: the cached last location when the entry parses and both coordinates are
        // non-zero, otherwise the default coordinates from string resources. A latitude or
        // longitude of exactly 0 counts as missing.
        double lat = 0;
        double lng = 0;
        if (!TextUtils.isEmpty(keyValueCache.getString("LAST_LOCTION_INFO"))) {
            UserLocationEntity entity = JSON.parseObject(keyValueCache.getString("LAST_LOCTION_INFO"), UserLocationEntity.class);
            if (entity != null && entity.getLat() != 0 && entity.getLng() != 0) {
                lat = entity.getLat();
                lng = entity.getLng();
            }
        }
        if (lat == 0 || lng == 0) {
            lat = Double.valueOf(getString(R.string.default_lat));
            lng = Double.valueOf(getString(R.string.default_lng));
        }
        LatLng center = new LatLng(lat, lng);

        // Animates to the start position at ZOOM_NEAR with tilt and bearing reset.
        centerCameraOn(center);
        // 通过中心点缩放
        uiSettings.setZoomInByScreenCenter(true);
        // 手势以中心点缩放
        uiSettings.setGestureScaleByMapCenter(true);
        //关闭缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //地图正北方向不能旋转
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        // 气泡
        mMapView.getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // AMap asks this adapter for each marker's bubble. A marker whose object is a
            // DriverCarVO gets a freshly inflated bubble filled according to bubbleType; the
            // marker's object is then replaced by that view, so a later call for the same marker
            // hits the second branch and reuses it. Setting a DriverCarVO as the object again, as
            // showDriverCar and updateDriverMarker do, forces a rebuild.
            @Override
            public View getInfoWindow(Marker marker) {

                if (marker.getObject() instanceof DriverCarVO) {
                    // No bubble before showDriverCarAt or showDriverRoute has set a type.
                    if (bubbleType == null) {
                        return null;
                    }
                    DriverCarVO driverCarVO = (DriverCarVO) marker.getObject();

                    bubbleView = LayoutInflater.from(getContext())
                            .inflate(R.layout.bubble_car_location, mMapView, false);
                    bubbleHolder = new DriverBubbleHolder(bubbleView);

                    switch (bubbleType) {
                        case SHOW_ROUTE_DISTANCE_AND_TIME:
                        case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY: {
                            updateRouteBubble(driverCarVO.isToDest());
                            break;
                        }
                        case SHOW_WAITING_TIME_AND_MONEY:
                        case SHOW_WAITING_TIME: {
                            updateWaitingBubble();
                            break;
                        }
                        // Returns before the marker object is swapped, so the marker keeps its
                        // DriverCarVO and a later type change still rebuilds a bubble.
                        case SHOW_CAR_NO_BUBBLE: {
                            return null;
                        }
                        default: {

                        }
                    }
                    // 实时更新车费
                    updateBubbleMoney(money);
                    // Marks this marker as owning the current bubbleView for the reuse branch
                    // below.
                    marker.setObject(bubbleView);
                    return bubbleView;
                }
                // Reuse only while bubbleView is still the bubble this marker got; after another
                // marker inflates a new one this returns null.
                if (marker.getObject() == bubbleView) {
                    return bubbleView;
                }
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // Location updates feed the current-location marker through LocationHelper; the map view
        // still receives its own fixes from the polling runnable.
        locationHelper = new LocationHelper(getActivity());
        locationHelper.start();
        // Only route view tracks touches; passenger view always fits the camera.
        if (viewType == VIEW_TYPE_ROUTE) {
            enableMapTouchListener();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
        // Starts the location polling loop at once; the runnable posts itself again every 2000 ms
        // until onStop removes it.
        handler.postDelayed(refreshLocationRunnable, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
        // Stopping the loop here means no fixes reach the markers while the fragment is not
        // started.
        handler.removeCallbacks(refreshLocationRunnable);
        subscriptions.clear();
    }

    Runnable refreshLocationRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing queued copies first keeps a single loop even if run is posted twice, as
            // onStart could do.
            handler.removeCallbacks(refreshLocationRunnable);
            // Fixes are delivered on the main thread before they touch markers; errors are only
            // printed.
            locationProvider.getCurrentLocation()
                    .compose(RxSchedulers.mainThread())
                    .subscribe(this::onLocation, Throwable::printStackTrace);
            handler.postDelayed(refreshLocationRunnable, 2000L);
        }

        private void onLocation(AMapLocation aMapLocation) {
            MapFragment.this.onLocationChanged(aMapLocation);
        }
    };

    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with error code 0 is used; other codes are logged and the markers stay where
        // they were.
        if (aMapLocation.getErrorCode() == 0) {
            myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (!shouldShowMyLocation()) {
                removeLocationMarkers();
            } else {
                // refreshMarkers has just created both markers when allowed, since myLatLng is
                // set, so the setPosition calls below find them non-null; later fixes only move
                // them.
                refreshMarkers();
                locationHelper.setCurrentMarker(myLocationMarker);
                myLocationMarker.setPosition(myLatLng);
                avatarMarker.setPosition(myLatLng);
            }
        } else {
            Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    /**
     * Created once; later calls return early and movement goes through setPosition. zIndex 100
     * keeps it under the origin and destination markers at 200.
     */
    private void addMyLocationMarker(LatLng latLng) {
        if (myLocationMarker != null) {
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.zIndex(100.0f);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.avatar_placeholder_below)));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latLng);
        myLocationMarker = mMapView.getMap().addMarker(markerOptions);
        myLocationMarker.setClickable(false);
        locationHelper.setCurrentMarker(myLocationMarker);
    }

    /**
     * 行程中及结束后的状态不显示自己的位置
     */
    private boolean shouldShowMyLocation() {
        // Own position is hidden for ONGOING, ARRIVED_DEST, PAYING, COMPLETED and CANCELED; every
        // other phase shows it.
        return mapStatus != MapStatus.ONGOING && mapStatus != MapStatus.ARRIVED_DEST && mapStatus != MapStatus.PAYING
                && mapStatus != MapStatus.COMPLETED && mapStatus != MapStatus.CANCELED;
    }

    /**
     * Uses the avatar from loadAvatarForLocation when one is loaded, else the placeholder; like
     * the location marker it is created only once.
     */
    private void addAvatarMarker(LatLng latLng) {
        if (avatarMarker != null) {
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.zIndex(100.0f);
        if (avatarIcon != null) {
            markerOptions.icon(avatarIcon);
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.map_avatar_placeholder)));
        }
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latLng);
        avatarMarker = mMapView.getMap().addMarker(markerOptions);
        avatarMarker.setClickable(false);
    }

    /**
     * Removes both own markers in hidden phases; in shown phases it adds them only after the first
     * fix has set myLatLng.
     */
    private void refreshMarkers() {
        if (!shouldShowMyLocation()) {
            removeLocationMarkers();
            return;
        }
        if (myLatLng != null && shouldShowMyLocation()) {
            addMyLocationMarker(myLatLng);
            addAvatarMarker(myLatLng);
        }
    }

    /**
     * Fields are nulled so the add methods build new markers instead of returning early on removed
     * ones.
     */
    private void removeLocationMarkers() {
        if (avatarMarker != null) {
            avatarMarker.remove();
            avatarMarker = null;
        }
        if (myLocationMarker != null) {
            myLocationMarker.remove();
            myLocationMarker = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, before onCreateView touches presenter, keyValueCache or
        // locationProvider.
        DaggerMapComponent.builder()
                .appComponent(Application.getAppComponent())
                .mapModule(new MapModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
        mMapView.onResume();
        // locationHelper is null after onDestroy, hence the check.
        if (locationHelper != null) {
            locationHelper.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
        mMapView.onPause();
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myLocationMarker != null) {
            myLocationMarker.destroy();
        }
        if (avatarMarker != null) {
            avatarMarker.destroy();
        }
        mMapView.onDestroy();
        // Drops a pending centre notification so delayedCameraRunnable cannot call the presenter
        // after the map is destroyed.
        handler.removeCallbacks(delayedCameraRunnable);
        locationHelper = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public Marker addLocationMarker(LocationVO locationVO, boolean showBubble) {
        // Remembers the last requested location; showTip and registerNetworkReceiver read it.
        lastLocation = locationVO;
        return addLocationMarker2(locationVO, showBubble);
    }

    @Override
    public void setLocationType(LocationVO.LocationVOType type) {
        // Removes every marker whose LocationVO has the given type. Matches are collected first
        // and removed afterwards, because removing from locationMarkers while iterating its key
        // set would throw ConcurrentModificationException. With no match nothing is allocated.
        List<LocationVO> locationVOtype = null;
        for (LocationVO locationVO : locationMarkers.keySet()) {
            if (locationVO.getType() == type) {
                if (locationVOtype == null) {
                    locationVOtype = new ArrayList<>();
                }
                locationVOtype.add(locationVO);
            }
        }
        if (locationVOtype != null) {
            for (LocationVO locationVO : locationVOtype) {
                removeLocationMarker(locationVO);
            }
        }
    }

    private void removeLocationMarker(LocationVO locationVO) {
        if (locationVO == null) {
            return;
        }
        // A MY_LOCATION entry holds the avatar marker put there by loadAvatarForLocation; it is
        // dropped from the map of markers and then both own markers are removed through
        // removeLocationMarkers.
        if (locationVO.getType() == LocationVO.LocationVOType.MY_LOCATION) {
            Marker myMarker = locationMarkers.get(locationVO);
            if (myMarker != null) {
                if (myMarker.isInfoWindowShown()) {
                    myMarker.setInfoWindowEnable(false);
                }
                locationMarkers.remove(locationVO);
            }
            removeLocationMarkers();
        } else {
            // Other types: the bubble is disabled, then the marker is removed from the map,
            // destroyed and forgotten.
            Marker marker = locationMarkers.get(locationVO);
            if (marker != null) {
                if (marker.isInfoWindowShown()) {
                    marker.setInfoWindowEnable(false);
                }
                marker.remove();
                marker.destroy();
                locationMarkers.remove(locationVO);
            }
        }
    }

    /**
     * Handler bound to the thread that creates the fragment; it runs the location polling and the
     * delayed centre notification.
     */
    private Handler handler = new Handler();
    /**
     * 地图停止移动后通知新的中心点
     */
    Runnable delayedCameraRunnable = new Runnable() {
        @Override
        public void run() {
            // Hands a follow request from moveCamera over to the next showCars batch and reports
            // the final map centre to the presenter. It is posted 500 ms after the nail animation
            // ends, and earlier posts are removed, so a drag reports one centre.
            cameraFollowPending = cameraFollowRequested;
            cameraFollowRequested = false;
            presenter.showCenter(cameraPosition.target);
        }
    };

    private boolean skipCameraMove = false;

    @Override
    public void moveCamera(LatLng latLng, boolean onMove) {
        if (cameraTarget != latLng) {
            // A follow is requested only for onMove calls; any pending follow from an earlier move
            // is dropped.
            cameraFollowRequested = onMove;
            cameraFollowPending = false;
            skipCameraMove = !onMove;
            if (onMove) {
                Point point = mMapView.getMap().getProjection().toScreenLocation(latLng);
                if (point.x > 0 && point.y > 0 &&
                        point.x < ScreenUtils.getScreenWidth(getContext()) &&
                        point.y < ScreenUtils.getScreenHeight(getContext())) {
                    centerCameraAnimated(latLng);
                } else {
                    centerCameraAnimated(latLng);
                }
            } else {
                centerCameraOn(latLng);
            }
            // Stored so the same LatLng object passed again is ignored; the check compares
            // references, so an equal but new object still moves the camera.
            cameraTarget = latLng;
        }
    }

    public LatLng getCameraTarget() {
        return this.cameraTarget;
    }

    /**
     * Animates to latLng at ZOOM_NEAR with no tilt or bearing.
     */
    private void centerCameraOn(LatLng latLng) {
        CameraUpdate cameraUpdate = buildCameraUpdate(ZOOM_NEAR, latLng);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    private void centerCameraAnimated(LatLng latLng) {
        CameraUpdate cameraUpdate = buildCameraUpdate(ZOOM_NEAR, latLng);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    /**
     * Starts an 800 ms animation to ZOOM_MID and stops it after 400 ms. In AMap, stopping a
     * running animation runs its onCancel, which here animates back to ZOOM_NEAR over 400 ms; if
     * the first animation finished first, onFinish does nothing.
     */
    private void zoomOutThenIn(final LatLng latLng) {
        CameraUpdate cameraUpdate = buildCameraUpdate(ZOOM_MID, latLng);
        mMapView.getMap().animateCamera(cameraUpdate, 800, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {
                CameraUpdate cameraUpdate = buildCameraUpdate(ZOOM_NEAR, latLng);
                mMapView.getMap().animateCamera(cameraUpdate, 400, null);
            }
        });
        rootView.postDelayed(() -> stopCameraAnimation(), 400);
    }

    private void stopCameraAnimation() {
        mMapView.getMap().stopAnimation();
    }

    @Override
    public void cancelOrder() {
        // Stops any camera animation, zooms to ZOOM_NEAR in 200 ms and, when that finishes, back
        // to ZOOM_MID in 300 ms; if the first step is cancelled the second never runs.
        mMapView.getMap().stopAnimation();
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(ZOOM_NEAR);
        mMapView.getMap().animateCamera(cameraUpdate, 200, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(ZOOM_MID);
                mMapView.getMap().animateCamera(cameraUpdate, 300, null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void showOriginDestination(LocationVO origin, LocationVO dest) {
        // Markers with address bubbles first, then a camera-animated route request; the route
        // comes back later through showDriveRoute.
        addLocationMarker2(origin, true);
        addLocationMarker2(dest, true);

        planRoute(origin.getLatLng(), dest.getLatLng(), null, true);
    }

    private Marker addLocationMarker2(LocationVO locationVO, boolean showBubble) {
        // ORIGIN, DEST and CARPOOL first remove existing markers of their type, so locationMarkers
        // keeps at most one per type, and they store their LatLng for later use. MY_LOCATION only
        // asks the presenter and returns null, as does any other type.
        if (locationVO == null) {
            Logger.e("bin-->", "MapFragment#addBubbleMarker(): LocationVO == null");
            return null;
        }
        MarkerOptions markerOptions = null;

        if (locationVO.getType() == LocationVO.LocationVOType.MY_LOCATION) {
            presenter.requestMyLocationMarker();

        } else if (locationVO.getType() == LocationVO.LocationVOType.ORIGIN) {
            setLocationType(LocationVO.LocationVOType.ORIGIN);
            if (showBubble) {
                markerOptions = buildBubbleOptions(locationVO.getLatLng(), locationVO.getAddress(), R.drawable.ditu_icon_qidian, R.drawable.map_kaishi);
            } else {
                markerOptions = buildIconOptions(locationVO.getLatLng(), R.drawable.map_kaishi);
            }
            originLatLng = locationVO.getLatLng();
        } else if (locationVO.getType() == LocationVO.LocationVOType.DEST) {
            setLocationType(LocationVO.LocationVOType.DEST);
            if (showBubble) {
                markerOptions = buildBubbleOptions(locationVO.getLatLng(), locationVO.getAddress(), R.drawable.ditu_icon_zongdian, R.drawable.map_zhongdian);
            } else {
                markerOptions = buildIconOptions(locationVO.getLatLng(), R.drawable.map_zhongdian);
            }
            destLatLng = locationVO.getLatLng();
        } else if (locationVO.getType() == LocationVO.LocationVOType.CARPOOL) {
            setLocationType(LocationVO.LocationVOType.CARPOOL);
            markerOptions = buildIconOptions(locationVO.getLatLng(), R.drawable.carpool_contact);
            carpoolLatLng = locationVO.getLatLng();
        }

        if (markerOptions == null) {
            return null;
        }
        // zIndex 200 draws these markers above the own-location markers at 100.
        markerOptions.zIndex(200);
        Marker marker = mMapView.getMap().addMarker(markerOptions);
        marker.setClickable(false);
        // The LocationVO object makes the info window adapter return null for this marker, since
        // it handles only DriverCarVO and bubble views.
        marker.setObject(locationVO);
        locationMarkers.put(locationVO, marker);

        return marker;
    }

    @Override
    public void showInterCityArea(InterCityAreaEntity startAreaEntity, InterCityAreaEntity destAreaEntity) {
        // Draws only when no area is on screen; clearMap must run before new areas can replace old
        // ones. A null entity on either side draws nothing.
        if (startAreaEntity == null || destAreaEntity == null
                || (startCircle != null || destCircle != null || startPolygon != null || destPolygon != null)) {
            return;
        }

        // region 起点区域
        if (1 == startAreaEntity.getFormType()) {
            // Form type 1 is a circle from centre and radius; any other value draws the entity's
            // polygon points.
            startCircle = addCircleArea(new LatLng(startAreaEntity.getCenterLat(), startAreaEntity.getCenterLng()), startAreaEntity.getRadius());
        } else {
            startPolygon = addPolygonArea(startAreaEntity);
        }
        // endregion
        // region 终点区域
        if (1 == destAreaEntity.getFormType()) {
            destCircle = addCircleArea(new LatLng(destAreaEntity.getCenterLat(), destAreaEntity.getCenterLng()), destAreaEntity.getRadius());
        } else {
            destPolygon = addPolygonArea(destAreaEntity);
        }
        // endregion

    }

    @Override
    public void clearMap() {
        // Removes only the four area shapes; markers, cars and routes stay.
        if (startCircle != null) {
            startCircle.remove();
            startCircle = null;
        }
        if (startPolygon != null) {
            startPolygon.remove();
            startPolygon = null;
        }
        if (destCircle != null) {
            destCircle.remove();
            destCircle = null;
        }
        if (destPolygon != null) {
            destPolygon.remove();
            destPolygon = null;
        }

    }

    /**
     * Radius is in metres, as AMap circles use; the fill repeats the stroke colour with an alpha
     * prefix.
     */
    private Circle addCircleArea(LatLng latLng, double radius) {
        CircleOptions option = new CircleOptions();
        return mMapView.getMap().addCircle(option.center(latLng).radius(radius)
                .strokeWidth(10)
                .strokeColor(Color.parseColor("#47C3FD"))
                .fillColor(Color.parseColor("#7f47C3FD")));
    }

    public Polygon addPolygonArea(InterCityAreaEntity areaEntity) {

        // An empty point list draws nothing and returns null, leaving the matching field null.
        if (areaEntity.getPolygonList().size() == 0) {
            return null;
        }

        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < areaEntity.getPolygonList().size(); i++) {
            polygonOptions.add(new LatLng(areaEntity.getPolygonList().get(i).getLat(), areaEntity.getPolygonList().get(i).getLng()));
        }
        return mMapView.getMap().addPolygon(polygonOptions
                .strokeWidth(10)
                .strokeColor(Color.parseColor("#47C3FD"))
                .fillColor(Color.parseColor("#7f47C3FD")));
    }

    /**
     * 地图中心点改变的时候 界面的动画
     */
    private void initMapListeners() {

        // While the camera moves the top nail label is hidden. When a move finishes and the nail
        // is visible, the nail animation replays; at its end the label, minute box and spinner
        // reappear and the centre notification is posted 500 ms later.
        final Animation animationTemp = AnimationUtils.loadAnimation(getContext(), R.anim.nail_anim);
        animationTemp.setInterpolator(new AccelerateDecelerateInterpolator());
        mLlMapNail.setAnimation(animationTemp);
        mMapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                ll_map_nail_top.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Stored first, because delayedCameraRunnable reads this position's target.
                MapFragment.this.cameraPosition = cameraPosition;
                if (mLlMapNail.getVisibility() == View.VISIBLE) {
                    mLlMapNail.clearAnimation();
                    mLlMapNail.startAnimation(animationTemp);
                    animationTemp.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ll_map_nail_top.setVisibility(View.VISIBLE);
                            ll_show_minute.setVisibility(View.VISIBLE);
                            tvMinute.setVisibility(View.GONE);
                            aiLoading.setVisibility(View.VISIBLE);
                            aiLoading.show();
                            // Removing before posting makes repeated finishes within 500 ms report
                            // a single centre.
                            handler.removeCallbacks(delayedCameraRunnable);
                            handler.postDelayed(delayedCameraRunnable, 500);
                            mTvMapNail.setText(R.string.get_on_the_car_here);
                        }


                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 缩放"参数"
     *
     * @param zoom   level 数字越大地图窗口所表现的地图信息越详细
     * @param latLng center of map
     */
    private CameraUpdate buildCameraUpdate(int zoom, LatLng latLng) {
        // Tilt and bearing are forced to 0, so every centring also resets the view angle.
        CameraPosition cameraPosition = new CameraPosition(latLng, zoom, 0, 0);
        return CameraUpdateFactory.newCameraPosition(cameraPosition);
    }

    @Override
    public void showLoading(boolean visible) {
        // Shows or hides the centre nail; the camera listener only replays its animation while it
        // is visible.
        mLlMapNail.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateProgress(int paddingTopDp, int paddingBottomDp, boolean animated) {
        // In route view a non-animated fit is skipped while the user has touched the map in the
        // last 5 s, so the camera does not jump during a drag; animated fits always run.
        if (!animated && viewType == VIEW_TYPE_ROUTE && !mapTouchIdle) {
            return;
        }
        // Nothing to fit without any location or car marker.
        if (locationMarkers == null || (locationMarkers.size() + carMarkers.size()) <= 0) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

        if (boundsPaddingPx == Integer.MIN_VALUE) {
            boundsPaddingPx = ScreenUtils.dpToPx(getContext(), boundsPaddingDp);
        }

        for (LocationVO locationVO : locationMarkers.keySet()) {
            boundsBuilder.include(locationVO.getLatLng());
            // A second point 0.000002 degrees away is added, so even a single location yields a
            // box of non-zero size.
            boundsBuilder.include(new LatLng(locationVO.getLatLng().latitude + 0.000002, locationVO.getLatLng().longitude + 0.000002));
        }
        for (Map.Entry<String, CarTrack> carTrackEntry : carTracks.entrySet()) {
            // Both the tracked last positions and the markers' current positions are included, so
            // a car mid-move keeps its start and current spots in view.
            boundsBuilder.include(carTrackEntry.getValue().lastLatLng);
        }
        for (Map.Entry<String, SmoothMoveMarker> carMarkerEntry : carMarkers.entrySet()) {
            boundsBuilder.include(carMarkerEntry.getValue().getPosition());
        }
        // 拐弯标记点
        for (LatLonPoint latLonPoint : routePoints) {
            boundsBuilder.include(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        }

        // Caller paddings are given in dp, for panels above and below the map.
        int paddingTopPx = ScreenUtils.dpToPx(getContext(), paddingTopDp);
        int paddingBottomPx = ScreenUtils.dpToPx(getContext(), paddingBottomDp);

        // Left and right get boundsPaddingPx; top and bottom add the caller's padding. At density
        // 2: 70 dp gives 140 px, and paddingTopDp 100 gives 200 + 140 = 340 px at the top.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),
                boundsPaddingPx, boundsPaddingPx,
                paddingTopPx + boundsPaddingPx, paddingBottomPx + boundsPaddingPx);
        mMapView.getMap().animateCamera(cameraUpdate, 800, null);

    }

    /**
     * 气泡 + 小图标
     */
    private MarkerOptions buildBubbleOptions(final LatLng latLng, String formattedAddress, int res, int pos) {
        // The whole bubble layout, with icon, address and pin, is rendered into the marker's icon,
        // so it is always visible and not an info window; anchor (0.5, 0.95) puts the point just
        // above the bottom centre of the image on latLng.
        View infoWindow = LayoutInflater.from(getContext())
                .inflate(R.layout.bubble_map_location, mMapView, false);
        ((ImageView) infoWindow.findViewById(R.id.iv_bubble_icon)).setImageResource(res);
        ((TextView) infoWindow.findViewById(R.id.tv_bubble_info)).setText(formattedAddress);
        ((ImageView) infoWindow.findViewById(R.id.img_location)).setImageResource(pos);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(infoWindow))
                .position(latLng)
                .draggable(false);
        markerOptions.anchor(0.5f, 0.95f);
        return markerOptions;
    }

    /**
     * Plain icon marker using the same anchor as the bubble variant, so switching between them
     * keeps the pin on the same spot.
     */
    private MarkerOptions buildIconOptions(LatLng latLng, int res) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(res))
                .position(latLng)
                .draggable(false);
        markerOptions.anchor(0.5f, 0.95f);
        return markerOptions;
    }

    @Override
    public void startTimer() {
        // Removes the route overlay and the origin and destination markers.
        if (routeOverlay != null) {
            routeOverlay.remove();
            routeOverlay = null;
        }
        setLocationType(LocationVO.LocationVOType.ORIGIN);
        setLocationType(LocationVO.LocationVOType.DEST);
    }


    @Override
    public void planRoute(LocationVO start, LocationVO end) {
        // 规划路线
        addLocationMarker(start, false);
        addLocationMarker(end, false);
        destLatLng = end.getLatLng();
        originLatLng = start.getLatLng();
        planRoute(start.getLatLng(), end.getLatLng(), null, true);
    }

    @Override
    public void hideBubble() {
        // Forgets the driver, origin and destination points and removes the search route overlay;
        // open info windows are left alone.
        driverLatLng = null;
        destLatLng = null;
        originLatLng = null;
        if (routeOverlay != null) {
            routeOverlay.remove();
            routeOverlay = null;
        }
    }

    /**
     * 显示司机，更新气泡和文字
     */
    @Override
    public void showDriverCarAt(DriverCarVO driverCarVO, LatLng endLatLng) {
        // Each bubble type decides which location marker goes, whether a route is requested and
        // how the car is drawn. With the open_als flag on, the driver is drawn by
        // updateDriverMarker and later moved by ALS data, and route requests do not animate the
        // camera; with it off, removeCar(CarVO) adds or moves the car and the request animates the
        // camera.
        if (viewType == VIEW_TYPE_PASSENGER) {
            // 过滤passenger view上的其他消息
            return;
        }
        driverLatLng = driverCarVO.getLatLng();
        bubbleType = driverCarVO.getBubbleType();

        switch (driverCarVO.getBubbleType()) {
            case SHOW_ROUTE_DISTANCE_AND_TIME: {
                // Distance-and-time bubble: the destination marker is dropped, a route from the
                // driver to endLatLng is requested while started, and the fare is cleared to 0.
                setLocationType(LocationVO.LocationVOType.DEST);
                if (isVisible) {
                    planRoute(driverLatLng, endLatLng, null, !rootView.getContext().getResources().getBoolean(R.bool.open_als));
                }
                if (rootView.getContext().getResources().getBoolean(R.bool.open_als)) {
                    updateDriverMarker(driverCarVO);
                } else {
                    removeCar(driverCarVO);
                }
                money = 0;
                break;
            }
            case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY: {
                // Fare variant: the origin marker is dropped instead and money takes the order's
                // fare; a fare of -999.0 hides the fare row.
                setLocationType(LocationVO.LocationVOType.ORIGIN);
                if (isVisible) {
                    planRoute(driverLatLng, endLatLng, null, !rootView.getContext().getResources().getBoolean(R.bool.open_als));
                }
                money = driverCarVO.getMoney();
                if (rootView.getContext().getResources().getBoolean(R.bool.open_als)) {
                    updateDriverMarker(driverCarVO);
                } else {
                    removeCar(driverCarVO);
                }
                hideBubbleMoneyIfUnknown(driverCarVO.getMoney());
                break;
            }
            case SHOW_WAITING_TIME: {
                // Waiting phases remove any route, the destination marker and the stored driver,
                // origin and destination points; only the waiting seconds, and the fare in the
                // second case, remain for the bubble.
                if (routeOverlay != null) {
                    routeOverlay.remove();
                    routeOverlay = null;
                }
                if (routePolyline != null) {
                    routePolyline.remove();
                    routePolyline = null;
                }
                setLocationType(LocationVO.LocationVOType.DEST);
                hideBubble();
                money = 0;
                waitingSec = driverCarVO.getWaitingSec();
                if (rootView.getContext().getResources().getBoolean(R.bool.open_als)) {
                    updateDriverMarker(driverCarVO);
                } else {
                    removeCar(driverCarVO);
                }
                break;
            }
            case SHOW_WAITING_TIME_AND_MONEY: {
                if (routeOverlay != null) {
                    routeOverlay.remove();
                    routeOverlay = null;
                }
                if (routePolyline != null) {
                    routePolyline.remove();
                    routePolyline = null;
                }
                setLocationType(LocationVO.LocationVOType.DEST);
                hideBubble();
                money = driverCarVO.getMoney();
                waitingSec = driverCarVO.getWaitingSec();
                if (rootView.getContext().getResources().getBoolean(R.bool.open_als)) {
                    updateDriverMarker(driverCarVO);
                } else {
                    removeCar(driverCarVO);
                }
                break;
            }
            case SHOW_CAR_NO_BUBBLE: {
                // Car without bubble: drawn as above and the route still requested while started.
                if (rootView.getContext().getResources().getBoolean(R.bool.open_als)) {
                    updateDriverMarker(driverCarVO);
                } else {
                    removeCar(driverCarVO);
                }
                if (isVisible) {
                    planRoute(driverLatLng, endLatLng, null, !rootView.getContext().getResources().getBoolean(R.bool.open_als));
                }
                break;
            }
            case SHOW_NO_ROUTE_DISTANCE_AND_TIME: {
                // No route bubble: the car is always drawn through removeCar(CarVO), whatever the
                // ALS flag says.
                setLocationType(LocationVO.LocationVOType.DEST);
                removeCar(driverCarVO);
                money = 0;
                break;
            }
            case REMOVE_ROUTE_PLANNING: {
                hideBubble();
                break;
            }
            case REMOVE_CAR_AND_BUBBLE: {
                // Removes the car by id, the ALS driver marker and polyline, and nulls
                // movingOverlay so the next ALS driver gets a new overlay.
                removeCar(driverCarVO.getCarId());
                hideBubble();
                if (driverMarker != null && !driverMarker.isRemoved()) {
                    driverMarker.remove();
                }
                driverMarker = null;
                movingOverlay = null;
                if (routePolyline != null) {
                    // 移除路线规划
                    routePolyline.remove();
                    routePolyline = null;
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showDriverRoute(DriverCarVO driverCarVO, LatLng originLatLng, LatLng destLatLng) {
        // Requests a route with the driver as start, the order origin as end and the order
        // destination as the third point, without camera animation; only the two route bubble
        // types act.
        driverLatLng = driverCarVO.getLatLng();
        bubbleType = driverCarVO.getBubbleType();
        switch (driverCarVO.getBubbleType()) {
            case SHOW_ROUTE_DISTANCE_AND_TIME: {
                if (isVisible) {
                    planRoute(driverLatLng, originLatLng, destLatLng, false);
                }
                hideBubbleMoneyIfUnknown(driverCarVO.getMoney());
                removeCar(driverCarVO);
                money = 0;
                break;
            }
            case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY: {
                setLocationType(LocationVO.LocationVOType.ORIGIN);
                if (isVisible) {
                    planRoute(driverLatLng, originLatLng, destLatLng, false);
                }
                money = driverCarVO.getMoney();
                removeCar(driverCarVO);
                hideBubbleMoneyIfUnknown(driverCarVO.getMoney());
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void showDriverCar(DriverCarVO driverCarVO) {
        // Acts only for a car already on the map: stores its fare, opens the bubble and puts the
        // DriverCarVO back as the marker object so the adapter rebuilds the bubble on its next
        // call.
        if (carMarkers.containsKey(driverCarVO.getCarId())) {
            SmoothMoveMarker smoothMoveMarker = carMarkers.get(driverCarVO.getCarId());
            money = driverCarVO.getMoney();
            smoothMoveMarker.getMarker().showInfoWindow();
            smoothMoveMarker.getMarker().setObject(driverCarVO);
        }
    }

    /**
     * 规划从司机车或乘客到终点路线
     */
    private void planRoute(LatLng startLatLng, LatLng destLatLng, LatLng originLatLng, boolean isCameraAnimated) {

        // A null start or end drops the request; a null third point is passed on as null. Points
        // are converted to the route-search coordinate type.
        if (startLatLng == null || destLatLng == null) {
            return;
        }
        LatLonPoint start = new LatLonPoint(startLatLng.latitude, startLatLng.longitude);
        LatLonPoint end = new LatLonPoint(destLatLng.latitude, destLatLng.longitude);
        LatLonPoint origin = originLatLng == null ? null : new LatLonPoint(originLatLng.latitude, originLatLng.longitude);
        presenter.drawRoute(start, end, origin, isCameraAnimated);

    }

    @Override
    public void showDriveRoute(DriveRouteResult driveRouteResult, boolean isCameraAnimated) {
        // Uses the first path of the result. A new overlay is always built; it is shown and the
        // distance and time stored only when the caller asked for camera animation or no ALS
        // polyline exists. Otherwise the new and previous overlays are both removed, leaving the
        // ALS line as the only route.
        DrivePath drivePath = driveRouteResult.getPaths().get(0);

        LatLonPoint startPoint = driveRouteResult.getStartPos();
        LatLonPoint endPoint = driveRouteResult.getTargetPos();

        LatLng startLatLng = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
        LatLng endLatLng = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());

        routeOverlay = new RouteOverlay2(mMapView.getMap(), drivePath, startLatLng, endLatLng, null);

        if (isCameraAnimated || routePolyline == null) {
            updateEtaAndDistance(drivePath.getDuration(), drivePath.getDistance());
            routeOverlay.show();
            if (previousRouteOverlay != null) {
                previousRouteOverlay.remove();
            }
            previousRouteOverlay = routeOverlay;
        } else {
            routeOverlay.remove();
            if (previousRouteOverlay != null) {
                previousRouteOverlay.remove();
            }
        }
        // Bounds points come from the traffic segments of every step, so updateProgress fits the
        // whole path, not just its ends.
        routePoints.clear();
        for (DriveStep driveStep : drivePath.getSteps()) {
            for (TMC tmc : driveStep.getTMCs()) {
                routePoints.addAll(tmc.getPolyline());
            }
        }

        // Refreshes the bubble text for the current phase with the new figures.
        updateRouteBubbleForState();
    }

    /**
     * Only the two route bubble types store values; in waiting phases the old figures stay.
     * Example: 12 345 m becomes 12.345 km, printed as 12.3 in the bubble.
     */
    private void updateEtaAndDistance(long drivingDurationSec, float drivingDistanceM) {
        if (bubbleType == DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME
                || bubbleType == DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY) {
            distanceKm = drivingDistanceM / 1000f;
            etaMinutes = (int) Math.ceil(drivingDurationSec / 60);
        }

    }

    @Override
    public void showRealPoints(List<RealPointLibEntity> realPointLibEntities, LocationVO start, LocationVO end) {

        // Draws the recorded track as one polyline. routePoints is cleared before the null check,
        // so a null list still removes old points from the camera bounds.
        addLocationMarker(start, false);
        addLocationMarker(end, false);

        List<LatLng> list = new ArrayList<>();
        routePoints.clear();
        if (realPointLibEntities == null) {
            return;
        }
        for (RealPointLibEntity realPointLibEntity : realPointLibEntities) {
            list.add(new LatLng(realPointLibEntity.getLat(), realPointLibEntity.getLng()));
            routePoints.add(new LatLonPoint(realPointLibEntity.getLat(), realPointLibEntity.getLng()));
        }
        mMapView.getMap().addPolyline(new PolylineOptions().addAll(list)
                .color(Color.parseColor("#3E88F5")).width(17));
    }

    @Override
    public void showCar(CarVO carVO) {
        // Non-driver cars are drawn only on the HOME phase; a DriverCarVO is always drawn. An
        // existing marker with the same id is removed first, so each id has one marker.
        boolean isDriver = carVO instanceof DriverCarVO;
        if (!isDriver && mapStatus != MapStatus.HOME) {
            return;
        }
        if (carVO == null) {
            Logger.e("bin-->", "MapFragment#addCar(): vo == null");
            return;
        }
        if (carMarkers.containsKey(carVO.getCarId())) {
            removeCar(carVO.getCarId());
        }

        int res = getCarIconRes(carVO.getCarType());

        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(mMapView.getMap());
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(res));
        smoothMoveMarker.setPosition(carVO.getLatLng());
        // Each car gets a random heading between 0 and 360 degrees.
        smoothMoveMarker.getMarker().setRotateAngle(randomBetween(0, 360));
        smoothMoveMarker.getMarker().setClickable(false);
        // Any exception from starting the move is only printed; the marker stays.
        try {
            smoothMoveMarker.startSmoothMove();
        } catch (Exception e) {
            e.printStackTrace();
        }

        smoothMoveMarker.getMarker().setObject(carVO);
        // Fades the marker in over 600 ms.
        AlphaAnimation markerShowAnim = new AlphaAnimation(0.0f, 1.0f);
        markerShowAnim.setDuration(600);
        markerShowAnim.setAnimationListener(new com.amap.api.maps.model.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                if (smoothMoveMarker.getMarker() != null) {
                    smoothMoveMarker.getMarker().setVisible(true);
                }
            }
        });
        smoothMoveMarker.getMarker().setAnimation(markerShowAnim);
        smoothMoveMarker.getMarker().startAnimation();
        // A driver's bubble opens unless its type is SHOW_CAR_NO_BUBBLE.
        if (isDriver) {
            if (((DriverCarVO) carVO).getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                smoothMoveMarker.getMarker().showInfoWindow();
            } else {
                smoothMoveMarker.getMarker().hideInfoWindow();
            }
        }
        carMarkers.put(carVO.getCarId(), smoothMoveMarker);
        // The track starts at the car's first position, so its first move animates from there.
        carTracks.put(carVO.getCarId(), new MapFragment.CarTrack(carVO.getLatLng()));
    }

    /**
     * Seconds per car move: the configured interval, or 15 when it is below 5 or no config is
     * loaded. Example: interval 3 gives 15, interval 10 gives 10.
     */
    private int getSmoothMoveDuration() {
        AppConfig config = ConfigManager.getInstance().getConfig();
        if (config != null) {
            int interval = config.getInterval();
            // 小于5秒时使用15秒
            return interval < 5 ? 15 : interval;
        }
        return 15;
    }

    @Override
    public void removeCar(CarVO carVO) {
        if (carVO == null) {
            Logger.e("bin-->", "MapFragment#moveCar(): vo == null");
            return;
        }
        if (!carMarkers.containsKey(carVO.getCarId())) {
            showCar(carVO);
            return;
        }
        if (carMarkers.containsKey(carVO.getCarId())) {
            SmoothMoveMarker smoothMoveMarker = carMarkers.get(carVO.getCarId());

            List<LatLng> points = new ArrayList<>();
            // A marker without a track gets one starting at the marker's position.
            if (!carTracks.containsKey(carVO.getCarId())) {
                carTracks.put(carVO.getCarId(), new MapFragment.CarTrack(smoothMoveMarker.getPosition()));
            }
            LatLng lastLatLng = carTracks.get(carVO.getCarId()).lastLatLng;
            LatLng toLatlng = carVO.getLatLng();
            // 最后一次出现的位置与这次距离差距小于5米
            if (AMapUtils.calculateLineDistance(lastLatLng, toLatlng) < 5) {
                if (carVO instanceof DriverCarVO && ((DriverCarVO) carVO).getBubbleType() ==
                        DriverCarVO.BubbleType.SHOW_WAITING_TIME_AND_MONEY) {
                    smoothMoveMarker.getMarker().showInfoWindow();
                }
                smoothMoveMarker.getMarker().setObject(carVO);
                return;
            }

            // Builds duration + 1 evenly spaced points from the last position to the new one. With
            // 15 s that is 16 points: i = 0 is the start and i = 15 lands exactly on the target.
            for (int i = 0; i <= getSmoothMoveDuration(); i++) {
                double latitude = lastLatLng.latitude + (toLatlng.latitude - lastLatLng.latitude) * i / (double) getSmoothMoveDuration();
                double longitude = lastLatLng.longitude + (toLatlng.longitude - lastLatLng.longitude) * i / (double) getSmoothMoveDuration();
                points.add(new LatLng(latitude, longitude));
            }

            smoothMoveMarker.setPoints(points);
            smoothMoveMarker.setTotalDuration(getSmoothMoveDuration());
            try {
                smoothMoveMarker.startSmoothMove();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (carVO instanceof DriverCarVO) {
                if (((DriverCarVO) carVO).getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                    smoothMoveMarker.getMarker().showInfoWindow();
                } else {
                    smoothMoveMarker.getMarker().hideInfoWindow();
                }
            }
            smoothMoveMarker.getMarker().setObject(carVO);

            // The new position becomes the start of the next move.
            CarTrack carTrack = carTracks.get(carVO.getCarId());
            carTrack.lastLatLng = carVO.getLatLng();
            carTracks.put(carVO.getCarId(), carTrack);
        }
    }

    @Override
    public void showCars(List<CarVO> carVOs) {
        // Nearby cars are ignored in route view. Every car in the batch is added or moved and
        // stamped with one shared time; any tracked car whose stamp differs was missing from this
        // batch.
        if (viewType == VIEW_TYPE_ROUTE) {
            return;
        }
        if (carVOs == null) {
            return;
        }

        long updateTime = System.currentTimeMillis();
        for (CarVO carVO : carVOs) {
            if (carVO != null) {
                removeCar(carVO);
                carTracks.get(carVO.getCarId()).lastSeenMillis = updateTime;
            }
        }

        List<String> obsoleteCarIds = null;
        for (Map.Entry<String, CarTrack> entry : carTracks.entrySet()) {
            long lastSeen = entry.getValue().lastSeenMillis;
            if (lastSeen != updateTime) {
                if (obsoleteCarIds == null) {
                    obsoleteCarIds = new ArrayList<>();
                }
                obsoleteCarIds.add(entry.getKey());
            }
        }
        // 时时更新搜索的车消失
        if (obsoleteCarIds != null) {
            final List<String> finalObsoleteCarIds = obsoleteCarIds;
            // One shared 600 ms fade is started on every missing car's marker; the cars are
            // removed when it ends.
            AlphaAnimation markerRemoveAnim = new AlphaAnimation(1.0f, 0.0f);
            markerRemoveAnim.setDuration(600);
            for (String obsoleteCarId : obsoleteCarIds) {
                if (carMarkers.containsKey(obsoleteCarId)) {
                    SmoothMoveMarker smoothMoveMarker = carMarkers.get(obsoleteCarId);

                    smoothMoveMarker.getMarker().setAnimation(markerRemoveAnim);
                    smoothMoveMarker.getMarker().startAnimation();
                }
            }
            markerRemoveAnim.setAnimationListener(new com.amap.api.maps.model.animation.Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    for (String id : finalObsoleteCarIds) {
                        removeCar(id);
                    }
                }
            });
        }
        // After a drag requested a follow, the first batch counts car markers on screen; when none
        // is found the camera zooms out to 14.5 over 600 ms. The flag is cleared first so this
        // happens once per drag.
        if (cameraFollowPending) {

            cameraFollowPending = false;
            int visiableMarkerNum = 0;
            for (Marker marker : mMapView.getMap().getMapScreenMarkers()) {
                for (SmoothMoveMarker smoothMoveMarker : carMarkers.values()) {
                    //某些车不在屏幕内显示的多余部分,排除多余的车
                    if (smoothMoveMarker.getPosition() == marker.getPosition()) {
                        visiableMarkerNum++;
                    }
                }
            }
            // 显示周围最近的车
            if (visiableMarkerNum == 0) {
                mMapView.getMap().animateCamera(CameraUpdateFactory.zoomTo(14.5f), 600, null);
            }
        }
    }

    @Override
    public void removeCar(String carId) {
        if (carMarkers.containsKey(carId)) {
            SmoothMoveMarker smoothMoveMarker = carMarkers.get(carId);
            if (smoothMoveMarker == null) {
                return;
            }
            smoothMoveMarker.getMarker().remove();
            carMarkers.remove(carId);
            carTracks.remove(carId);
        }
    }

    @Override
    public void resetMap() {

        for (Map.Entry<String, SmoothMoveMarker> entry : carMarkers.entrySet()) {
            entry.getValue().getMarker().remove();
        }
        carMarkers.clear();
        carTracks.clear();
        driverMarker = null;
        movingOverlay = null;
    }

    /**
     * 显示乘客头像的切换
     */
    @Override
    public void showTip(String avatarUrl) {
        // Acts only when the last requested location is MY_LOCATION and the URL is non-empty:
        // existing MY_LOCATION markers are removed, then the avatar is loaded.
        if (lastLocation == null) {
            return;
        }
        if (!TextUtils.isEmpty(avatarUrl) &&
                lastLocation.getType() == LocationVO.LocationVOType.MY_LOCATION) {
            setLocationType(lastLocation.getType());
            loadAvatarForLocation(lastLocation, avatarUrl);
        }
    }

    @Override
    public void showMessage(String msg) {
        // the presenters post (113) the uuid of the driver who left the order: that car leaves the map
        removeCar(msg);
    }

    @Override
    public void registerNetworkReceiver() {
        if (lastLocation == null) {
            return;
        }

        // Builds marker options for the last location.
        buildIconOptions(lastLocation.getLatLng(),
                R.drawable.avatar_placeholder_below);
    }

    @Override
    public void unregisterNetworkReceiver() {
        // Restores the default nail text and colour.
        mTvMapNail.setText(R.string.get_on_the_car_here);
        mTvMapNail.setTextColor(getColorCompat(R.color.text_primary));
    }

    /**
     * 当前城市，暂不支持
     */
    @Override
    public void refreshCars() {
        mTvMapNail.setText(R.string.city_not_open);
        mTvMapNail.setTextColor(getColorCompat(R.color.btn_login));
    }

    @Override
    public void updateStatus(int status) {
        // status is a minute count: -1 hides the minute box and shows a no-cars text, 0 shows 1
        // minute, and any other value is shown as given, e.g. 4 puts 4 above the minute label on
        // the next line.
        switch (status) {
            case -1:
                ll_show_minute.setVisibility(View.GONE);
                mTvMapNail.setText("附近无可用车辆");
                break;
            case 0:
                mTvMapNail.setText(R.string.get_on_the_car_here);
                ll_show_minute.setVisibility(View.VISIBLE);
                tvMinute.setText("1\n分钟");
                break;
            default:
                mTvMapNail.setText(R.string.get_on_the_car_here);
                ll_show_minute.setVisibility(View.VISIBLE);
                tvMinute.setText(status + "\n分钟");
                break;
        }
    }

    @Override
    public void setNailVisible(boolean isVisible) {
        // Shows the loading spinner in place of the minutes, or the minutes in place of the
        // spinner.
        if (isVisible) {
            ll_show_minute.setVisibility(View.VISIBLE);
            aiLoading.setVisibility(View.VISIBLE);
            tvMinute.setVisibility(View.GONE);
            aiLoading.show();
        } else {
            aiLoading.setVisibility(View.GONE);
            tvMinute.setVisibility(View.VISIBLE);
            aiLoading.hide();
        }
    }

    @Override
    public void hideLoading() {
        // Clearing the map removes every marker and shape, so the own-location and driver
        // references are nulled and the phase reset; later calls then create new markers instead
        // of moving removed ones.
        mMapView.getMap().clear();
        myLocationMarker = null;
        avatarMarker = null;
        carMarkers.clear();
        driverMarker = null;
        movingOverlay = null;
        mapStatus = MapStatus.HOME;
    }

    public void loadAvatarForLocation(final LocationVO locationVO, String avatarUrl) {

        // Loads the avatar as a circle-cropped bitmap, wraps it with BitmapUtils and rebuilds both
        // own markers so the new icon is used; on failure they are rebuilt with the placeholder.
        // The avatar marker is then stored under locationVO so a later MY_LOCATION removal takes
        // both markers away; with no fix yet it is null.
        Glide.with(MapFragment.this)
                .load(avatarUrl)
                .asBitmap()
                .transform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        avatarIcon = BitmapDescriptorFactory.fromBitmap(
                                BitmapUtils.createAvatarBitmap(getActivity(), bitmap));
                        removeLocationMarkers();
                        refreshMarkers();
                        locationMarkers.put(locationVO, avatarMarker);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        removeLocationMarkers();
                        refreshMarkers();
                        locationMarkers.put(locationVO, avatarMarker);
                    }
                });
    }

    /**
     * Every car type currently maps to the same car drawable.
     */
    private int getCarIconRes(CarType carType) {
        switch (carType) {
            case SPECIAL: {
                return R.drawable.car;
            }
            case CAR_POOLING: {
                return R.drawable.car;
            }
            case FAST_CAR: {
                return R.drawable.car;
            }
            default: {
                return R.drawable.car;
            }
        }

    }


    /**
     * A stored money of -999.0 hides the fare row. Otherwise the fare is printed with one decimal
     * in 14 dp text followed by the currency unit in 11 dp text, e.g. 23.46 becomes 23.5.
     */
    private void updateBubbleMoney(double money) {
        if (bubbleHolder == null) {
            return;
        }
        if (this.money == -999.0) {
            bubbleHolder.llBubbleMoney.setVisibility(View.GONE);
        } else {
            this.money = money;
            bubbleHolder.llBubbleMoney.setVisibility(View.VISIBLE);
            SpanTextBuilder.of(String.format(Locale.CHINA, "%.01f", money))
                    .color(getColorCompat(R.color.text_aid_primary))
                    .size(ScreenUtils.dpToPx(getContext(), 14.0f), false)
                    .text(getString(R.string.yuan))
                    .color(getColorCompat(R.color.text_aid_primary))
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .into(bubbleHolder.mTvBubbleMoney);
            hideBubbleMoneyIfUnknown(money);
        }
    }

    /**
     * Hides the fare row for the -999.0 value; other values leave it unchanged.
     */
    private void hideBubbleMoneyIfUnknown(double money) {
        if (bubbleHolder == null) {
            return;
        }
        if (money == -999.0) {
            bubbleHolder.llBubbleMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Formats waitingSec as two-digit minutes and seconds after the label, e.g. 125 seconds gives
     * 02:05.
     */
    private void updateWaitingBubble() {
        if (bubbleHolder == null) {
            return;
        }

        SpanTextBuilder.of(getString(R.string.bubble_waiting_1))
                .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                .color(getColorCompat(R.color.text_aid_primary))
                .text(String.format(Locale.CHINA, "%02d:%02d",
                        waitingSec / 60, waitingSec % 60))
                .size(ScreenUtils.dpToPx(getContext(), 12.0f), false)
                .color(getColorCompat(R.color.accent_color))
                .into(bubbleHolder.mTvBubbleInfo);
    }

    /**
     * The fare row shows only on the way to the destination with a non-negative fare. The
     * to-destination text is built from string resources; the other variant uses fixed text, with
     * the distance and minutes highlighted in the accent colour in both.
     */
    private void updateRouteBubble(boolean isToDest) {

        if (bubbleHolder == null) {
            return;
        }

        if (isToDest && money >= 0) {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
            bubbleHolder.llBubbleMoney.setVisibility(View.VISIBLE);
        } else {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            bubbleHolder.llBubbleMoney.setVisibility(View.GONE);
        }
        if (isToDest) {
            SpanTextBuilder.of(getString(R.string.bubble_diatance_1))
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.text_aid_primary))
                    .text(String.format(Locale.CHINA, "%.01f", distanceKm))
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.accent_color))
                    .text(getString(R.string.bubble_diatance_2))
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.text_aid_primary))
                    .text(getString(R.string.bubble_time_1))
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.text_aid_primary))
                    .text("" + etaMinutes)
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.accent_color))
                    .text(getString(R.string.bubble_time_2))
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.text_aid_primary))
                    .into(bubbleHolder.mTvBubbleInfo);
        } else {
            SpanTextBuilder.of("距离")
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.text_aid_primary))
                    .text(String.format(Locale.CHINA, "%.01f", distanceKm))
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.accent_color))
                    .text("公里")
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.text_aid_primary))
                    .text(" " + etaMinutes)
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.accent_color))
                    .text(getString(R.string.bubble_time_2))
                    .size(ScreenUtils.dpToPx(getContext(), 11.0f), false)
                    .color(getColorCompat(R.color.text_aid_primary))
                    .into(bubbleHolder.mTvBubbleInfo);
        }
    }

    private int getColorCompat(int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * Returns min for an empty or inverted range; otherwise a float in [min, max), since nextFloat
     * returns values in [0, 1).
     */
    private static float randomBetween(float min, float max) {
        if (min >= max) {
            return min;
        }
        return RANDOM.nextFloat() * (max - min) + min;
    }

    /**
     * Holds the fare row, fare text and info text of one inflated driver bubble.
     */
    static class DriverBubbleHolder {
        @BindView(R.id.tv_bubble_money)
        TextView mTvBubbleMoney;
        @BindView(R.id.ll_bubble_money)
        LinearLayout llBubbleMoney;
        @BindView(R.id.tv_bubble_info)
        TextView mTvBubbleInfo;
        View rootView;

        DriverBubbleHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * lastLatLng is where the next move starts; lastSeenMillis stays 0 until a showCars batch
     * stamps it.
     */
    private class CarTrack {

        LatLng lastLatLng;

        long lastSeenMillis;


        CarTrack(LatLng lastLatLng) {
            this.lastLatLng = lastLatLng;
        }
    }

    private void enableMapTouchListener() {
        // Only route view registers this, so mapTouchIdle stays true in passenger view.
        mMapView.getMap().setOnMapTouchListener(this::onMapTouch);
    }

    /**
     * Touch down cancels any pending reset and marks the map busy; touch up schedules the reset.
     * Moves in between change nothing.
     */
    private void onMapTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelResumeTimer();
                mapTouchIdle = false;
                break;
            case MotionEvent.ACTION_UP:
                scheduleResumeTimer();
                break;
            default:
                break;
        }
    }

    private void cancelResumeTimer() {
        if (resumeTimer != null) {
            resumeTimer.cancel();
            resumeTimer = null;
        }
    }

    private void scheduleResumeTimer() {
        cancelResumeTimer();
        // A new Timer per touch up; cancelling the old one stops its thread.
        resumeTimer = new Timer();
        resumeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mapTouchIdle = true;
            }
        }, ROTATE_RESUME_DELAY_MS);
    }

    @Override
    public void updateAlsData(ALSSyncData data) {
        if (mapStatus == MapStatus.ARRIVED_ORIGIN) {
            return;
        }
        if (routeOverlay != null) {
            routeOverlay.remove();
            routeOverlay = null;
        }
        if (previousRouteOverlay != null) {
            previousRouteOverlay.remove();
            previousRouteOverlay = null;
        }
        if (data == null) {
            return;
        }
        ArrayList<ALSLocation> locations = data.getLocations();
        if (data.getRoute() != null) {
            // Seeded with the remaining points from the previous sync; on the first sync that list
            // is empty until the full route is loaded below.
            if (routePolyline == null) {
                routePolyline = mMapView.getMap().addPolyline(new PolylineOptions()
                        .addAll(remainingRoutePoints).width(17).color(Color.parseColor("#3E88F5")));
            }
            if (routeLocations.size() == 0 || !TextUtils.equals(data.getRoute().getRouteId(), routeId)) {
                if (data.getRoute().getRoutePoints() != null) {
                    routeLocations.clear();
                    routeLocations.addAll(data.getRoute().getRoutePoints());
                    List<LatLng> latLngs = new ArrayList<>();
                    for (ALSRouteLocation routeLocation : routeLocations) {
                        latLngs.add(new LatLng(routeLocation.getLat(), routeLocation.getLng()));
                    }
                    routePolyline.setPoints(latLngs);
                }
                routeId = data.getRoute().getRouteId();
            }
            ALSRoute route = data.getRoute();
            List<LatLng> latLngs = new ArrayList<>();
            for (ALSRouteLocation routeLocation : routeLocations) {
                latLngs.add(new LatLng(routeLocation.getLat(), routeLocation.getLng()));
            }
            if (latLngs.size() > 0) {
                // Example: 10 route points and current index 3 keep points 4 to 9. subList is a
                // view over latLngs.
                remainingRoutePoints = latLngs.subList(route.getCurrentPointIndex() + 1, latLngs.size());
            }
        }
        List<LatLng> latLngs = new ArrayList<>();

        for (ALSLocation location : locations) {
            latLngs.add(new LatLng(location.getMatchedLat(), location.getMatchedLng()));
        }
        if (latLngs.size() > 0) {
            animateDriverAlongPath(latLngs);
        }
        if (data.getOrder() != null) {
            // The order's remaining time and distance go through the same conversion as drive
            // results, then the bubble text is refreshed.
            updateEtaAndDistance(data.getOrder().getLeftTime(), data.getOrder().getLeftDistance());
            updateRouteBubbleForState();
        }
    }

    /**
     * ONGOING and ARRIVED_DEST use the to-destination text, COME_OVER the other text; any other
     * phase leaves the bubble as it is.
     */
    private void updateRouteBubbleForState() {
        switch (mapStatus) {
            case ONGOING:
            case ARRIVED_DEST: {
                updateRouteBubble(true);
                break;
            }
            case COME_OVER: {
                updateRouteBubble(false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Needs the driver marker from updateDriverMarker; without it nothing moves. The overlay is
     * made once per marker. Points under 2 m apart are dropped, the current position is put first
     * so the move starts where the car is, and the car covers the path in 2 s. stopMove and
     * resetIndex end the previous batch before the new points are set.
     */
    private void animateDriverAlongPath(List<LatLng> movePath) {
        if (movingOverlay == null && driverMarker != null) {
            movingOverlay = new MovingPointOverlay(mMapView.getMap(), driverMarker);
        }
        if (movingOverlay == null) {
            return;
        }
        List<LatLng> filtered = filterNearbyPoints(movePath);
        filtered.add(0, movingOverlay.getPosition());
        // 固定2秒
        movingOverlay.setTotalDuration(2);
        movingOverlay.stopMove();
        movingOverlay.resetIndex();
        movingOverlay.setPoints(filtered);
        movingOverlay.startSmoothMove();
        movingOverlay.setMoveListener(new MovingPointOverlay.MoveListener() {
            @Override
            public synchronized void move(double distance) {
                if (remainingRoutePoints.size() == 0) {
                    return;
                }
                int currentIndex = movingOverlay.getIndex();
                List<LatLng> currentRemaining = new ArrayList<>();
                currentRemaining.addAll(filtered);
                currentRemaining.addAll(remainingRoutePoints);
                List<LatLng> moved = currentRemaining.subList(currentIndex + 1, currentRemaining.size());
                if (MapFragment.this.routePolyline != null) {
                    MapFragment.this.routePolyline.setPoints(moved);
                }
            }
        });

    }

    /**
     * Builds the driver marker only once and registers it in carMarkers under the car id so
     * resetMap removes it; later calls only refresh the marker object and bubble. Setting the
     * DriverCarVO as the object makes the adapter rebuild the bubble when showInfoWindow runs.
     */
    private void updateDriverMarker(DriverCarVO carVO) {
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(mMapView.getMap());
        if (driverMarker == null) {
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(getCarIconRes(carVO.getCarType())));

            smoothMarker.setPosition(carVO.getLatLng());
            driverMarker = smoothMarker.getMarker();

            carMarkers.put(carVO.getCarId(), smoothMarker);
        }
        driverMarker.setObject(carVO);

        if (carVO.getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
            driverMarker.showInfoWindow();
        } else {
            driverMarker.hideInfoWindow();
        }
    }

    /**
     * Keeps the first point and every point at least 2 m from the last kept one. Example: points
     * at 0 m, 1 m and 3 m along a line keep 0 and 3, since 1 m is within 2 m of 0 and 3 m is not.
     */
    private List<LatLng> filterNearbyPoints(List<LatLng> movePath) {
        List<LatLng> filtered = new ArrayList<>();
        LatLng lastAdded = null;
        for (LatLng latLng : movePath) {
            if (lastAdded == null) {
                filtered.add(latLng);
            } else if (AMapUtils.calculateLineDistance(lastAdded, latLng) < 2) {
                continue;
            } else {
                filtered.add(latLng);
            }
            lastAdded = latLng;
        }
        return filtered;
    }

}
