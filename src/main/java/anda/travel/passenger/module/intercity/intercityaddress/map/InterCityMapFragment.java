/*
 * Lets the user pick an intercity origin or destination on an AMap map, limited to a service area
 * drawn as a circle or a polygon. The place type and area entity come from the arguments set by
 * newInstance. Once the map loads, the area is drawn and the camera framed around it. Each
 * finished camera move replays the nail animation, and when the animation ends the presenter is
 * asked for the address at the camera target; it answers through showAddress, which checks area
 * membership and updates the label. While the fragment is started, a Handler asks the presenter
 * for the current location every 2 s, and showLocation moves the pin and avatar markers. The
 * confirm button posts a ResultEvent whose request code depends on the place type, then finishes
 * the activity.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PointLatLngEntity;
import anda.travel.passenger.event.ResultEvent;
import anda.travel.passenger.module.intercity.intercityaddress.InterCityAddressActivity;
import anda.travel.passenger.util.BitmapUtils;
import anda.travel.passenger.util.LocationHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import javax.inject.Inject;

public class InterCityMapFragment extends BaseFragment implements
        InterCityMapContract.View2,
        AMap.OnMapLoadedListener {

    /**
     * Bound by ButterKnife in onCreateView and set to null by unbind in onDestroyView.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_address_type)
    ImageView ivAddressType;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_map_nail_top)
    LinearLayout llMapNailTop;
    @BindView(R.id.iv_map_nail)
    ImageView ivMapNail;
    @BindView(R.id.iv_confirm_locate)
    ImageView ivConfirmLocate;
    /**
     * A TextView bound to ll_origin_address; its text depends on the place type, and clicking it
     * confirms the selection.
     */
    @BindView(R.id.ll_origin_address)
    TextView btnSureAdr;

    /**
     * Created only by refreshMarkers and destroyed by clearMarkers or onDestroy.
     */
    private Marker avatarMarker;
    private Marker pinMarker;
    /**
     * Position of the last successful location fix; it stays null until the first one.
     */
    private LatLng currentLatLng;

    /**
     * Null until Glide delivers the avatar, so until then addAvatarMarker uses a placeholder
     * bitmap.
     */
    private BitmapDescriptor avatarIcon;
    private LocationHelper locationHelper;
    /**
     * City of the last address shown, so the activity hears only about city changes.
     */
    private String lastCity;

    @Inject
    InterCityMapPresenter presenter;

    Unbinder unbinder;
    /**
     * Read from the arguments in setupMap; isInServiceArea uses its form type to pick the circle
     * or the polygon.
     */
    private InterCityAreaEntity areaEntity;
    /**
     * Only one of polygon and circle is set, chosen by form type; both stay null until onMapLoaded
     * draws the area.
     */
    private Polygon polygon;
    private Circle circle;
    private AddressEntity selectedAddress;
    private PlaceType addressType;
    /**
     * Last successful fix, kept for the recenter button.
     */
    private AMapLocation location;
    private Handler handler = new Handler();
    /**
     * Removing pending copies first keeps at most one poll queued, even if onStart posts again
     * while one is waiting. Each run loads the location and queues the next run 2000 ms later
     * until onStop removes it.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(pollRunnable); //先移除掉之前的任务，再执行
            presenter.loadCurrentLocation();
            //间隔两秒执行
            handler.postDelayed(pollRunnable, 2000);
        }
    };

    /**
     * 跨城市行程地址
     * @param addressType 地址类型
     * @param areaEntity 地址区域数据
     * @return Fragment
     */
    public static InterCityMapFragment newInstance(PlaceType addressType, InterCityAreaEntity areaEntity) {
        // The two keys must match the ones setupMap and onMapLoaded read back.
        Bundle args = new Bundle();
        InterCityMapFragment fragment = new InterCityMapFragment();
        args.putSerializable("ADDRESS_TYPE",addressType);
        args.putSerializable("INTERCITY_MAP_AREA",areaEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intercity_map, container, false);
        // Views must be bound before setupMap, because it writes the label, the icon and the map
        // view.
        unbinder = ButterKnife.bind(this, view);

        setupMap(savedInstanceState);

        setupNailAnimation();

        return view;
    }

    private void setupMap(Bundle savedInstanceState) {
        // Fails on getArguments if the fragment was not built through newInstance.
        addressType = (PlaceType) getArguments().getSerializable("ADDRESS_TYPE");
        areaEntity = (InterCityAreaEntity)getArguments().getSerializable("INTERCITY_MAP_AREA");
        // Any value other than ORIGIN, null included, gets the destination label and icon.
        if (PlaceType.ORIGIN == addressType) {
            showOriginUi();
        }else {
            showDestinationUi();
        }
        // The map view gets the create lifecycle call with the saved state before its map is
        // touched.
        mMapView.onCreate(savedInstanceState);
        UiSettings settings = mMapView.getMap().getUiSettings();
        settings.setZoomControlsEnabled(false);
        // Zooming keeps the screen center fixed, so the camera target that drives the address
        // lookup does not move during a pinch.
        settings.setZoomInByScreenCenter(true);
        settings.setGestureScaleByMapCenter(true);
        settings.setZoomControlsEnabled(false);
        // Rotation and tilt are off, which matches the zero tilt and bearing set by
        // buildCameraUpdate.
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);

        // Location updates start here and again in onResume, and stop in onPause.
        locationHelper = new LocationHelper(getActivity());
        locationHelper.start();
        // Drawing the area waits for the map to finish loading.
        mMapView.getMap().setOnMapLoadedListener(this);
    }

    private void showDestinationUi() {
        btnSureAdr.setText(R.string.inter_city_end_address);
        ivAddressType.setImageResource(R.drawable.ditu_icon_zongdian);
    }

    private void showOriginUi() {
        btnSureAdr.setText(R.string.inter_city_origin_address);
        ivAddressType.setImageResource(R.drawable.ditu_icon_qidian);
    }


    @Override
    public void onMapLoaded() {
        // Reads the area from the arguments again; it is the same object stored in areaEntity.
        InterCityAreaEntity entity = (InterCityAreaEntity)getArguments().getSerializable("INTERCITY_MAP_AREA");
        drawServiceArea(entity);
    }

    /**
     * 绘制城际行程服务范围
     */
    private void drawServiceArea(InterCityAreaEntity entity) {
        if (null == entity) {
            return;
        }
        // Form type 1 is a circle around a center with a radius, shown at zoom 12. Any other value
        // is a polygon, and the camera fits the bounds of all its points with no padding over 800
        // ms.
        if (1 == entity.getFormType()) {
            LatLng centerLatLng = new LatLng(entity.getCenterLat(),entity.getCenterLng());
            circle = drawCircle(centerLatLng,entity.getRadius());
            animateCameraTo(12,centerLatLng);
        }else {
            polygon = drawPolygon(entity);
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            for (int i = 0; i < entity.getPolygonList().size(); i++) {
                // Each list element is cast to PointLatLngEntity, so any other element type throws
                // ClassCastException.
                LatLng latLng = new LatLng(((PointLatLngEntity) entity.getPolygonList().get(i)).getLat(),((PointLatLngEntity) entity.getPolygonList().get(i)).getLng());
                boundsBuilder.include(latLng);
            }
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),0,0,0,0),800L,null);
        }
    }

    /**
     * 绘制圆
     */
    private Circle drawCircle(LatLng latLng,double radius){
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng);
        circleOptions.radius(radius);
        // Border 10 px wide in one colour; the fill uses the same RGB with alpha 0x7f, about half
        // opaque.
        return mMapView.getMap().addCircle(circleOptions.strokeWidth(10f)
                .strokeColor(Color.parseColor("#47C3FD"))
                .fillColor(Color.parseColor("#7f47C3FD")));
    }

    /**
     * 绘制多边形
     */
    public Polygon drawPolygon(InterCityAreaEntity entity){
        // With no points, null is returned, polygon stays null, and isInServiceArea reports every
        // point as outside.
        if (entity.getPolygonList().size() == 0)
            return null;
        PolygonOptions polygonOptions =  new PolygonOptions();
        for (int i = 0; i < entity.getPolygonList().size(); i++) {
            LatLng latLng = new LatLng(((PointLatLngEntity) entity.getPolygonList().get(i)).getLat(),((PointLatLngEntity) entity.getPolygonList().get(i)).getLng());
            polygonOptions.add(latLng);
        }
        return mMapView.getMap().addPolygon(polygonOptions.strokeWidth(10f)
                .strokeColor(Color.parseColor("#47C3FD"))
                .fillColor(Color.parseColor("#7f47C3FD")));
    }
    /**
     * 图钉的动画生成
     */
    private void setupNailAnimation() {
        // Loaded once and replayed on every camera stop.
        final Animation nailAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.nail_anim);
        nailAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        llMapNailTop.setAnimation(nailAnimation);
        // The search runs only when the nail animation ends, not while the camera is moving. The
        // listener is replaced on each stop, so the search uses the target of the latest stop.
        mMapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                llMapNailTop.clearAnimation();
                llMapNailTop.startAnimation(nailAnimation);
                nailAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        presenter.searchAddress(cameraPosition.target);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
    }

    /**
     * Recenters at zoom 17; the confirm-locate button uses it.
     */
    @Override
    public void moveTo(LatLng latLng) {
        CameraUpdate cameraUpdate = buildCameraUpdate(17,latLng);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    /**
     * Moves the camera to the point at the given zoom, for example 12 when showing a circular
     * area.
     */
    private void animateCameraTo(int zoom, LatLng latLng) {
        CameraUpdate cameraUpdate = buildCameraUpdate(zoom,latLng);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    /**
     * Tilt and bearing are both 0, so the map stays flat and north-up.
     */
    private CameraUpdate buildCameraUpdate(int zoom, LatLng latLng) {
        return CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, zoom, 0, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the first poll at once; pollRunnable then repeats itself every 2 s.
        handler.postDelayed(pollRunnable, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish before presenter is used; presenter.onStart runs here, once per
        // attach, not in the fragment's onStart.
        DaggerInterCityMapComponent.builder()
                .appComponent(Application.getAppComponent())
                .interCityMapModule(new InterCityMapModule(this))
                .build().inject(this);
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the map view and restarts location updates if the helper still exists.
        mMapView.onResume();
        if (locationHelper != null) {
            locationHelper.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map view and stops location updates while the fragment is not visible.
        mMapView.onPause();
        if (locationHelper != null) locationHelper.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the 2 s polling loop, which onStart restarts.
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter before the markers are destroyed. By now onDestroyView has run and
        // unbind has set mMapView to null, so the null check skips a second map destroy.
        presenter.onCancel2();
        presenter.onStop();

        if (avatarMarker != null) {
            avatarMarker.destroy();
        }
        if (pinMarker != null) {
            pinMarker.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Dropping the helper makes the null checks in onResume and onPause skip it.
        locationHelper = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void showLocation(AMapLocation location) {
        // An error code of 0 means the fix succeeded; any other code is logged with its info, and
        // the markers and stored location stay as they were.
        if (location.getErrorCode() == 0) {
            this.location = location;
            currentLatLng =
                    new LatLng(location.getLatitude(), location.getLongitude());

            // Creates the markers if they are missing, so the setPosition calls below never see
            // null.
            refreshMarkers();

            locationHelper.setCurrentMarker(pinMarker);
            pinMarker.setPosition(currentLatLng);
            avatarMarker.setPosition(currentLatLng);
        } else {
            Log.e("AmapErr", "定位失败," + location.getErrorCode()
                    + ": " + location.getErrorInfo());
        }
    }

    /**
     * Does nothing before the first fix, because there is no position to place markers at.
     */
    private void refreshMarkers() {
        if (currentLatLng != null) {
            addPinMarker(currentLatLng);
            addAvatarMarker(currentLatLng);
        }
    }

    /**
     * Keeps the current marker if there is one, so a new avatarIcon takes effect only after
     * clearMarkers. The icon is centered on the point and drawn at zIndex 100.
     */
    private void addAvatarMarker(LatLng latLng) {
        if (avatarMarker != null) return;

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.zIndex(100);
        if (avatarIcon != null) {
            markerOption.icon(avatarIcon);
        } else {
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.map_avatar_placeholder)));
        }

        markerOption.anchor(0.5f, 0.5f);
        markerOption.position(latLng);

        avatarMarker = mMapView.getMap().addMarker(markerOption);
        avatarMarker.setClickable(false);
    }

    /**
     * Created once and given to locationHelper as its current marker.
     */
    private void addPinMarker(LatLng latLng) {
        if (pinMarker != null) return;

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.zIndex(100);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.avatar_placeholder_below)));
        markerOption.anchor(0.5f, 0.5f);
        markerOption.position(latLng);
        pinMarker = mMapView.getMap().addMarker(markerOption);
        pinMarker.setClickable(false);
        locationHelper.setCurrentMarker(pinMarker);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map view with the view hierarchy; unbind then sets all bound fields to
        // null.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        unbinder.unbind();
    }

    @Override
    public void showAddress(AddressEntity address) {
        // A null address is ignored, leaving the label, the button and selectedAddress unchanged.
        if (address == null) {
            return;
        }

        // The button is enabled even for an address outside the area, because the click handler
        // checks the area again and shows a toast.
        btnSureAdr.setEnabled(true);
        selectedAddress = address;
        //更改选中地址
        if (isInServiceArea(address.getLatlng())) {
            tvLocation.setText(TextUtils.isEmpty(address.getAddressTitle())
                    ? address.getTitle() : address.getAddressTitle());
        }else {
            tvLocation.setText(getString(R.string.no_service_range));
        }
        // The host activity is told only when a non-empty city differs from the last one. Example:
        // A then A makes no call; A then B makes one. An empty city makes no call but resets
        // lastCity, so the next non-empty city triggers one. The host must be an
        // InterCityAddressActivity, or the cast fails.
        if (!TextUtils.isEmpty(address.getCity())
                && !(address.getCity().equals(lastCity))) {
            ((InterCityAddressActivity)getActivity()).selectAddress(address.getCity(),address.getAdCode());
        }
        lastCity = address.getCity();
    }

    @Override
    public void showPassenger(final PassengerEntity passenger) {
        // The avatar is loaded as a bitmap cropped to a circle. On success it becomes avatarIcon;
        // on success or failure the markers are rebuilt, with the placeholder icon on failure.
        Glide.with(this)
                .load(passenger.getAvatar())
                .asBitmap()
                .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(getContext()).getBitmapPool())})
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                  GlideAnimation<? super Bitmap> transition) {
                        avatarIcon = BitmapDescriptorFactory.fromBitmap(
                                BitmapUtils.createAvatarBitmap(getActivity(), resource));

                        clearMarkers();
                        refreshMarkers();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        clearMarkers();
                        refreshMarkers();
                    }
                });
    }

    /**
     * Destroys both markers and sets them to null, so refreshMarkers builds fresh ones.
     */
    private void clearMarkers() {
        if (avatarMarker != null) {
            avatarMarker.destroy();
            avatarMarker = null;
        }
        if (pinMarker != null) {
            pinMarker.destroy();
            pinMarker = null;
        }
    }

    @OnClick({R.id.iv_confirm_locate, R.id.ll_origin_address})
    public void onViewClicked(View view) {
        // Recentering is ignored until a successful fix has been stored.
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                if(location == null) {
                    return;
                }
                moveTo(new LatLng(location.getLatitude(),location.getLongitude()));
                break;
            case R.id.ll_origin_address:
                if (selectedAddress != null) {
                    if (isInServiceArea(selectedAddress.getLatlng())) {
                        // Request code 3585 for an origin and 3595 otherwise. The event carries
                        // the selected address and the area entity, and the activity finishes only
                        // when the address is inside the area.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultEvent(PlaceType.ORIGIN == addressType ? PassengerConstants.INTERCITY_REQUEST_3585 : PassengerConstants.INTERCITY_REQUEST_3595,
                                selectedAddress,areaEntity));
                        getActivity().finish();
                    }else {
                        showToast(getString(R.string.no_service_range));
                    }

                }
                break;
        }
    }

    /**
     * 判断是否在服务范围内
     * @param latLng 地理位置
     * @return boolean
     */
    private boolean isInServiceArea(LatLng latLng){
        // Membership is tested against the drawn overlay, so until onMapLoaded has drawn it every
        // point counts as outside.
        if (areaEntity.getFormType() == 1) {
            return circle != null && circle.contains(latLng);
        }else {
            return polygon != null && polygon.contains(latLng);
        }
    }
}
