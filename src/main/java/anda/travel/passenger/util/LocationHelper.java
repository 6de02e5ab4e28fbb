/*
 * Turns the user's own map marker to match the phone's heading. An orientation sensor listener
 * adds the screen rotation to each reading, wraps the sum into -180..180, drops readings that are
 * too frequent or too small, and sets the marker's rotation. start() and stop() register and
 * unregister the listener. The marker can be set or changed at any time, and no marker is rotated
 * while none is set.
 */
package anda.travel.passenger.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;

import com.amap.api.maps.model.Marker;

/**
 * 我的位置标记随手机朝向转动：监听方向传感器，把朝向设给标记
 */
public class LocationHelper implements SensorEventListener {

    /**
     * Minimum gap in milliseconds between two applied headings.
     */
    private static final int TIME_SENSOR = 100;

    private final Activity activity;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    /**
     * Updated only when a heading is actually applied, so readings dropped for being under 3
     * degrees do not restart the 100 ms wait.
     */
    private long lastTime = 0;
    /**
     * Last applied heading in degrees, kept in -180..180.
     */
    private float angle;
    private Marker currentMarker;

    public LocationHelper(Activity activity) {
        this.activity = activity;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * 开始监听朝向
     */
    public void start() {
        // Each call to start() must be paired with stop(), typically in the page's resume and
        // pause, so the sensor does not keep running in the background.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 停止监听朝向
     */
    public void stop() {
        sensorManager.unregisterListener(this, sensor);
    }

    /**
     * 设置随朝向转动的标记
     */
    public void setCurrentMarker(Marker marker) {
        currentMarker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (System.currentTimeMillis() - lastTime < TIME_SENSOR) {
            return;
        }
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }
        // Example: a reading of 300 with the screen at ROTATION_270 gives (300 - 90) % 360 = 210,
        // which the next step wraps to -150.
        float x = (event.values[0] + getScreenRotationOnPhone()) % 360.0f;
        if (x > 180.0f) {
            x -= 360.0f;
        } else if (x < -180.0f) {
            x += 360.0f;
        }
        // Small jitter under 3 degrees is ignored; a NaN heading fails this test, passes through,
        // and is stored as 0 below.
        if (Math.abs(angle - x) < 3.0f) {
            return;
        }
        angle = Float.isNaN(x) ? 0 : x;
        if (currentMarker != null) {
            // The marker is turned by 360 minus the heading, so a heading of -150 sets 510, which
            // is equivalent to 150.
            currentMarker.setRotateAngle(360 - angle);
        }
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Converts the display's rotation constant to degrees; a landscape rotation the other way is
     * reported as -90 rather than 270.
     */
    private int getScreenRotationOnPhone() {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
            default:
                return 0;
        }
    }
}
