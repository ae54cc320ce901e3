/*
 * Keeps the latest ambient light and proximity readings for the whole process through one shared
 * instance from getInstance. init registers that instance as listener for the default light and
 * proximity sensors at normal delay, and onSensorChanged copies values[0] of each event into the
 * field for its sensor type. The getters read those fields, which stay 0 until a first event
 * arrives. release unregisters the listener and clears the init flag so a later init registers
 * again.
 */
package com.alibaba.security.biometrics.service.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorCollector implements SensorEventListener {

    private static final String TAG = SensorCollector.class.getSimpleName();
    private static SensorCollector                    mSensorCollector;
    private boolean                                   init;
    private SensorManager                             mSensorManager;
    private Sensor                                    mProximitySensor;
    private Sensor                                    mLightSensor;
    /**
     * Light readings are in lux and proximity readings in centimetres, as Android reports them in
     * values[0].
     */
    private float                                     mCurrentLightValue;
    private float                                     mProximityValue;

    private SensorCollector() {
        // hide constructer
    }

    public static SensorCollector getInstance() {
        if (null == mSensorCollector) {
            synchronized (SensorCollector.class) {
                if (null == mSensorCollector) {
                    mSensorCollector = new SensorCollector();
                }
            }
        }

        return mSensorCollector;
    }

    public float getCurrentLight() {
        return mCurrentLightValue;
    }

    /**
     * Requires init to have found a proximity sensor; before init, or on a device without one,
     * mProximitySensor is null and this throws NullPointerException. The same holds for
     * getProximityResolution.
     */
    public float getProximityMaximumRange() {
        return mProximitySensor.getMaximumRange();
    }

    public float getProximityResolution() {
        return mProximitySensor.getResolution();
    }

    public float getProximityValue() {
        return mProximityValue;
    }

    /**
     * Only the first call since creation or release has any effect; later calls return at once. The flag is set even when no
     * sensor service is available.
     */
    public void init(final Context context) {
        if (init) {
            return;
        }
        // The application context is used so the service lookup does not hold on to a
        // shorter-lived caller context.
        mSensorManager = (SensorManager)context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (null != mSensorManager) {
            mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            mProximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mLightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        init = true;
    }

    public boolean isInit() {
        return init;
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {

    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        // Any exception, such as an event with an empty values array, is swallowed and the
        // previous reading is kept.
        try {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                mCurrentLightValue = event.values[0];
            } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                mProximityValue = event.values[0];
            }
        } catch (Exception e) {
            // do nothing ;
        }
    }

    public void release() {
        if (!init) {
            return;
        }
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(this);
        }
        mSensorManager = null;
        init = false;
    }
}
