package com.meldenix.cloud.ui.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer and asks for a new camera focus when the phone has moved and then
 * comes to rest. While a focus is running the caller holds the lock, so no new request is made.
 */
public class SensorController implements SensorEventListener {

    /** Movement (m/s² summed over the three axes) that counts as the phone being moved. */
    private static final float MOVE_THRESHOLD = 1.4f;
    /** Time the phone has to stay still after moving before the focus is asked for. */
    private static final long STILL_DELAY_MS = 500;

    private static SensorController instance;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private CameraFocusListener cameraFocusListener;
    private boolean focusLocked;
    private boolean moved;
    private boolean hasLast;
    private float lastX, lastY, lastZ;
    private long stillSince;

    private SensorController(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static synchronized SensorController getInstance(Context context) {
        if (instance == null) {
            instance = new SensorController(context);
        }
        return instance;
    }

    public void setCameraFocusListener(CameraFocusListener cameraFocusListener) {
        this.cameraFocusListener = cameraFocusListener;
    }

    public void start() {
        hasLast = false;
        moved = false;
        focusLocked = false;
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometer);
        }
    }

    public void lockFocus() {
        focusLocked = true;
    }

    public void unlockFocus() {
        focusLocked = false;
    }

    public boolean isFocusLocked() {
        return focusLocked;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        onAcceleration(event.values[0], event.values[1], event.values[2], System.currentTimeMillis());
    }

    void onAcceleration(float x, float y, float z, long now) {
        if (!hasLast) {
            hasLast = true;
            lastX = x;
            lastY = y;
            lastZ = z;
            stillSince = now;
            return;
        }
        float delta = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
        lastX = x;
        lastY = y;
        lastZ = z;
        if (delta > MOVE_THRESHOLD) {
            moved = true;
            stillSince = now;
        } else if (moved && now - stillSince > STILL_DELAY_MS) {
            moved = false;
            if (!focusLocked && cameraFocusListener != null) {
                cameraFocusListener.onFocus();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CameraFocusListener {
        void onFocus();
    }
}
