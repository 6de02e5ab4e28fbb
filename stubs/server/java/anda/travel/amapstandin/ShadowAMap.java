// Stand-in for what AMap's map does on its GL render thread, which never runs without a GPU here:
// it tells OnMapLoadedListener once the map is up, and OnCameraChangeListener when the camera
// has moved (moveCamera / animateCamera: here at once, to the update's position or the centre of
// its bounds). The real map keeps its overlays (circles, polygons and their contains tests).
package anda.travel.amapstandin;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(AMap.class)
public class ShadowAMap {

    @RealObject
    private AMap real;

    private AMap.OnCameraChangeListener cameraListener;

    @Implementation
    protected void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        Shadow.directlyOn(real, AMap.class, "setOnMapLoadedListener",
                ClassParameter.from(AMap.OnMapLoadedListener.class, listener));
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
        }
    }

    @Implementation
    protected void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        Shadow.directlyOn(real, AMap.class, "setOnCameraChangeListener",
                ClassParameter.from(AMap.OnCameraChangeListener.class, listener));
        cameraListener = listener;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        moved(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        moved(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        moved(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, long duration, AMap.CancelableCallback callback) {
        moved(update);
    }

    private void moved(CameraUpdate update) {
        AbstractCameraUpdateMessage message = update == null ? null : update.getCameraUpdateFactoryDelegate();
        LatLng target = null;
        float zoom = 12;
        if (message != null && message.cameraPosition != null) {
            target = message.cameraPosition.target;
            zoom = message.cameraPosition.zoom;
        } else if (message != null && message.bounds != null) {
            target = new LatLng((message.bounds.northeast.latitude + message.bounds.southwest.latitude) / 2,
                    (message.bounds.northeast.longitude + message.bounds.southwest.longitude) / 2);
        }
        AMap.OnCameraChangeListener listener = cameraListener;
        if (target != null && listener != null) {
            CameraPosition position = new CameraPosition(target, zoom, 0, 0);
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            });
        }
    }
}
