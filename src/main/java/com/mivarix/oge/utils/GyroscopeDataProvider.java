/*
 * Registers accelerometer and magnetometer listeners and passes each reading on to the observers,
 * along with an orientation derived from both once each has reported. Listeners are active only
 * while the provider is started and has at least one observer, and start, stop and the observer
 * methods each recheck this. setContext must be called before the sensors can start.
 */
package com.mivarix.oge.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public class GyroscopeDataProvider {

	public static interface IObserver {
		void acceleration (float x, float y, float z);
		void rotation (float x, float z, float y);

		void geomagneticField (float x, float z, float y);
	}

	private float mMagnetic[];
	private float mAccelerometer[];

	private List<IObserver> observers = new ArrayList<>();

	private Context context;
	private boolean started = false;
	private boolean sensorsStarted = false;

	public void start () {
		if (!started || !sensorsStarted) {
			started = true;
			startSensors();
		}
	}

	/**
	 * Both conditions are checked here. Registering an observer before start, or starting with no
	 * observers, registers no listener until the other condition also holds.
	 */
	protected void startSensors () {
		if (started && !sensorsStarted && getObservers().size() > 0) {
			SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			sm.registerListener(sensorEventListener, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
			sm.registerListener(sensorEventListener, sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
					SensorManager.SENSOR_DELAY_GAME);
			sensorsStarted = true;
		}
	}

	public void stop () {
		if (started) {
			stopSensors();
			started = false;
		}
	}

	protected void stopSensors () {
		if (sensorsStarted) {
			SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			sm.unregisterListener(sensorEventListener);
			sensorsStarted = false;
		}
	}

	public void registerObserver (IObserver observer) {
		observers.add(observer);
		startSensors();
	}

	public void unregisterObserver (IObserver observer) {
		observers.remove(observer);
		// Removing the last observer unregisters the listeners but leaves started set, so a later
		// registration resumes listening.
		if (observers.size() == 0)
			stopSensors();
	}

	public void clearObservers () {
		observers.clear();
		stopSensors();
	}

	protected void update () {
		if (mAccelerometer != null && mMagnetic != null) {
			float mRot[] = new float[16];
			float mI[] = new float[16];
			float mOr[] = new float[16];
			// When getRotationMatrix fails, no rotation is sent. Otherwise getOrientation writes
			// azimuth, pitch and roll into the first three entries, in that order.
			if (SensorManager.getRotationMatrix(mRot, mI, mAccelerometer, mMagnetic)) {
				SensorManager.getOrientation(mRot, mOr);
				for (IObserver obs : observers)
					obs.rotation(mOr[0], mOr[1], mOr[2]);
			}
		}
	}

	protected void updateAcceleration () {
		for (IObserver obs : observers)
			obs.acceleration(mAccelerometer[0], mAccelerometer[1], mAccelerometer[2]);
	}

	protected void updateGeomagneticField () {
		for (IObserver obs : observers)
			obs.geomagneticField(mMagnetic[0], mMagnetic[1], mMagnetic[2]);
	}

	protected SensorEventListener sensorEventListener = new SensorEventListener() {

		@Override
		public void onAccuracyChanged (Sensor sensor, int accuracy) {

		}

		@Override
		public void onSensorChanged (SensorEvent event) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				// The values are copied so the stored reading does not depend on the event's own
				// array.
				mAccelerometer = event.values.clone();
				updateAcceleration();
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				mMagnetic = event.values.clone();
				updateGeomagneticField();
				break;
			default:
				break;
			}
			// Orientation is recomputed after every event, whether it came from the accelerometer
			// or the magnetometer.
			update();
		}
	};

	public List<IObserver> getObservers () {
		return observers;
	}

	/**
	 * Replacing the list does not start or stop the listeners; that happens on the next start,
	 * register or unregister.
	 */
	public void setObservers (List<IObserver> observers) {
		this.observers = observers;
	}

	public Context getContext () {
		return context;
	}

	public void setContext (Context context) {
		this.context = context;
	}

	public boolean isStarted () {
		return started;
	}

	protected void setStarted (boolean started) {
		this.started = started;
	}

}
