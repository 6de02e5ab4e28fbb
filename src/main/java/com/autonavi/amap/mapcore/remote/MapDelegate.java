/*
 * Central map contract behind the public map API. It covers camera movement, map type and style,
 * overlay creation, listener registration, gesture and UI switches, coordinate helpers and the
 * OpenGL frame callbacks. Most add methods take an options object and return the matching public
 * model object. Camera moves take CameraUpdate values, while tilt, bearing and zoom also have
 * direct setters. Many but not all methods declare the checked android.os.RemoteException; the
 * lifecycle, GL and several setter methods do not.
 */
package com.autonavi.amap.mapcore.remote;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.InfoWindowAnimationManager;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapCameraInfo;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.BuildingOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CrossOverlay;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.GL3DModel;
import com.amap.api.maps.model.GL3DModelOptions;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.IndoorBuildingInfo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.RouteOverlay;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.particle.ParticleOverlay;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;
import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.ae.gmap.gloverlay.BaseOverlayRenderer;
import com.autonavi.ae.gmap.gloverlay.GLOverlayRenderer;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.MapConfig;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface MapDelegate {

    /**
     * The screen shot and print screen listener setters are among the few registrations here
     * without RemoteException.
     */
    void setOnMapScreenShotListener(AMap.OnMapScreenShotListener listener);

    void setOnMapPrintScreenListener(AMap.onMapPrintScreenListener listener);

    CameraPosition getCameraPosition() throws RemoteException;

    void clearMap() throws RemoteException;

    /**
     * moveCamera, changeCamera and both animate methods take a CameraUpdate; only the duration
     * variant lets the caller pass a duration, as a long.
     */
    void moveCamera(CameraUpdate update) throws RemoteException;

    void animateCameraWithDurationAndCallback(CameraUpdate update, long duration,
                                              AMap.CancelableCallback callback) throws RemoteException;

    void animateCameraWithCallback(CameraUpdate update, AMap.CancelableCallback callback) throws RemoteException;

    void setMapCacheSize(int size) throws RemoteException;

    /**
     * Overlay factory that takes options and returns the public Circle; the other add methods
     * follow the same options-in, model-out shape.
     */
    Circle addCircle(CircleOptions options) throws RemoteException;

    BuildingOverlay getBuildingOverlay();

    GroundOverlay addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    Polyline addPolyline(PolylineOptions options) throws RemoteException;

    Polygon addPolygon(PolygonOptions options) throws RemoteException;

    /**
     * Map type is an int with a paired setter; this interface does not define the valid codes.
     */
    int getMapType() throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    void resetRenderer() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    float getScalePerPixel() throws RemoteException;

    /**
     * Zoom limits are read separately through getMinZoomLevel and getMaxZoomLevel, and neither
     * throws.
     */
    float getMinZoomLevel();

    List<Marker> getMapScreenMarkers() throws RemoteException;

    Location getMyLocation() throws RemoteException;

    MyLocationStyle getMyLocationStyleValue() throws RemoteException;

    void setMyLocationStyle(MyLocationStyle style) throws RemoteException;

    void setMyTrafficStyle(MyTrafficStyle style) throws RemoteException;

    void setLocationSource(LocationSource source) throws RemoteException;

    UiSettings getUiSettings() throws RemoteException;

    Projection getProjection() throws RemoteException;

    String getMapContentApprovalNumber();

    String getSatelliteImageApprovalNumber();

    void stopAnimation() throws RemoteException;

    View getMapView() throws RemoteException;

    /**
     * The tilt and bearing getters pair with setCameraTilt and setCameraBearing further down,
     * which also skip RemoteException.
     */
    float getCameraTilt();

    float getCameraBearing();

    boolean isMapLoaded();

    float getMaxZoomLevel();

    int getLogoPosition()
            throws RemoteException;

    void setLogoPosition(int position) throws RemoteException;

    void setMapMode(int mapMode);

    void setRotationAngle(float rotationAngle);

    boolean isCameraMoving();

    /**
     * onPause, onResume, onDestroy and onLowMemory share their names with Android lifecycle
     * callbacks, so a host view or fragment can forward those events straight through.
     */
    void onPause();

    InfoWindowAnimationManager getInfoWindowAnimationManager();

    void onResume();

    /**
     * Exposes an android.os.Handler; this interface does not fix which thread it posts to.
     */
    Handler getMainHandler();

    void clearMapCache();

    void changeCamera(CameraUpdate update)
            throws RemoteException;

    void onDestroy();

    void invalidateView();

    void initMapView();

    void setZoomLevel(float zoom) throws RemoteException;

    void setMapStyleMode(int styleMode);

    /**
     * Arguments run left, right, top, bottom, which differs from android.graphics.Rect's left,
     * top, right, bottom, so pass them in this order; animationDuration is an int and
     * durationExtra is a long.
     */
    void updateMapRect(int left, int right, int top, int bottom, int animationDuration, long durationExtra);

    void bindOverlayRenderer(int type, GLOverlayRenderer renderer);

    /**
     * Style data arrives as a raw byte array tagged with an int type, as an alternative to the
     * path-based and id-based custom style setters below.
     */
    void loadStyleData(int styleType, byte[] styleData);

    float calculateLineDistance(LatLng start, LatLng end);

    /**
     * Takes a view size, x and y padding and a southwest-to-northeast span, and returns an
     * android.util.Pair whose first is a Float and whose second is a LatLng.
     */
    Pair<Float, LatLng> calculateZoomToSpanLevel(int width, int height, int paddingX, int paddingY,
                                                 LatLng southwest, LatLng northeast);

    void refreshMap();

    /**
     * Creating an Arc, MultiPointOverlay, TileOverlay, NavigateArrow or Text throws
     * RemoteException; creating a CrossOverlay, GL3DModel or ParticleOverlay does not.
     */
    Arc addArc(ArcOptions options) throws RemoteException;

    CrossOverlay addCrossOverlay(CrossOverlayOptions options) ;

    GL3DModel addGL3DModel(GL3DModelOptions options);

    MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) throws RemoteException;

    ParticleOverlay addParticleOverlay(ParticleOverlayOptions options);

    TileOverlay addTileOverlay(TileOverlayOptions options) throws RemoteException;

    NavigateArrow addNavigateArrow(NavigateArrowOptions options) throws RemoteException;

    Text addText(TextOptions options) throws RemoteException;

    /**
     * The only add method that takes no options argument.
     */
    RouteOverlay addRouteOverlay();

    void setIndoorBuildingInfo(IndoorBuildingInfo indoorBuildingInfo) throws RemoteException;

    void setMapStatusLimits(LatLngBounds bounds);

    int getViewWidth();

    void recycle();

    int getViewHeight();

    /**
     * Takes only left and right padding; this interface has no top or bottom form.
     */
    void setMapPadding(int left, int right) throws RemoteException;

    void setCustomRenderer(CustomRenderer customRenderer) throws RemoteException;

    /**
     * A custom style can be given by id, by path, by texture id or path, or as a whole
     * CustomMapStyleOptions; loadStyleData above takes raw bytes instead.
     */
    void setCustomStyleId(String styleId);

    void setCustomStylePath(String pathName);

    void setCustomTextureId(String textureId);

    void setCustomTexturePath(String pathName);

    void setCustomMapStyle(CustomMapStyleOptions options);

    void setCameraTilt(float tilt);

    void setCameraBearing(float cameraBearing);

    void setZoomGesturesEnabled(boolean enable) throws RemoteException;

    void setScrollGesturesEnabled(boolean enable) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    void setTiltGesturesEnabled(boolean enable) throws RemoteException;

    void setMyLocationEnabled(final boolean enabled) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setIndoorEnabled(boolean enabled) throws RemoteException;

    void setLogoEnabled(boolean enabled);

    void setScaleControlsEnabled(boolean enabled) throws RemoteException;

    void setAnimationEnabled(boolean enabled);

    /**
     * Frame-rate getter, paired with setRenderFps near the end, where getLastRenderTime also
     * returns a long.
     */
    int getRenderFps();

    Marker addMarker(MarkerOptions options) throws RemoteException;

    /**
     * Bulk form of addMarker that takes and returns ArrayLists, plus a boolean moveToCenter flag.
     */
    ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) throws RemoteException;

    /**
     * From here through setOnPolylineClickListener, every listener and adapter setter declares
     * RemoteException; setOnMultiPointClickListener and setAMapGestureListener below do not.
     */
    void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) throws RemoteException;

    void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) throws RemoteException;

    void setOnMapTouchListener(AMap.OnMapTouchListener listener) throws RemoteException;

    void setOnMapClickListener(AMap.OnMapClickListener listener) throws RemoteException;

    void setOnMapLongClickListener(AMap.OnMapLongClickListener listener) throws RemoteException;

    void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) throws RemoteException;

    void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener) throws RemoteException;

    void setOnMarkerDragListener(AMap.OnMarkerDragListener listener) throws RemoteException;

    void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) throws RemoteException;

    void setOnIndoorBuildingActiveListener(AMap.OnIndoorBuildingActiveListener listener) throws RemoteException;

    void setInfoWindowAdapter(AMap.InfoWindowAdapter adapter) throws RemoteException;

    void setCommonInfoWindowAdapter(AMap.CommonInfoWindowAdapter adapter) throws RemoteException;

    void setOnCacheRemoveListener(AMap.OnCacheRemoveListener listener)
            throws RemoteException;

    void setOnPOIClickListener(AMap.OnPOIClickListener listener)
            throws RemoteException;

    void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) throws RemoteException;

    void setOnMultiPointClickListener(AMap.OnMultiPointClickListener listener);

    void setDisplayMode(int mode);

    long getAnimationDuration(int animationId);

    void setAMapGestureListener(AMapGestureListener listener);

    /**
     * Accepts a Runnable with the same signature as GLSurfaceView.queueEvent; the implementation
     * decides which thread runs it.
     */
    void queueEvent(Runnable runnable);

    /**
     * onSurfaceCreated, onSurfaceChanged and onDrawFrame match the signatures of
     * GLSurfaceView.Renderer without extending it, so a renderer can forward its callbacks here;
     * drawMap takes the same GL10.
     */
    void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig);

    void onSurfaceChanged(GL10 gl10, int width, int height);

    void onDrawFrame(GL10 gl10);

    void drawMap(GL10 gl10);

    /**
     * Matrices come back as float arrays, and this interface fixes neither their length nor their
     * layout.
     */
    float[] getMapMatrix();

    float[] getProjectionMatrix();

    /**
     * Takes an array of DPoint values; no getter is declared.
     */
    void setDrawPoints(DPoint[] points);

    /**
     * Returns a boolean for a MotionEvent, the same shape as View.onTouchEvent.
     */
    boolean onTouchEvent(MotionEvent event);

    AMapCameraInfo getCameraInfo();

    MapConfig getMapConfig();

    /**
     * Receives a GLMapState, the same type that MapStateListener callbacks carry.
     */
    void attachMapState(GLMapState state);

    /**
     * Takes a BaseOverlayRenderer, whereas bindOverlayRenderer above ties a GLOverlayRenderer to
     * an int type.
     */
    void addOverlayRenderer(BaseOverlayRenderer overlayRenderer);

    void setRenderFps(int fps);

    void onLowMemory();

    long getLastRenderTime();

}
