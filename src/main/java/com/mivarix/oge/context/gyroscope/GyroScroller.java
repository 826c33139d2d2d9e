/*
 * Turns accelerometer readings into tilt angles and hands them to an eye scroller as two scroll
 * positions. Each reading is divided by gravity, turned into angles with asin, blended toward the
 * previous angles over 250 ms and then mapped to scroll values. The first reading only seeds the
 * stored time and angles. Rotation and magnetic callbacks are ignored.
 */
package com.mivarix.oge.context.gyroscope;

import android.hardware.SensorManager;

import com.mivarix.oge.OGEContext;
import com.mivarix.oge.context.eyescrolling.IEyeScrollerAction;
import com.mivarix.oge.utils.GyroscopeDataProvider;

public class GyroScroller implements GyroscopeDataProvider.IObserver {
    private OGEContext ogeContext;
    private IEyeScrollerAction eyePositionScroller;

    public GyroScroller(OGEContext ogeContext, IEyeScrollerAction eyePositionScroller) {
        this.ogeContext = ogeContext;
        this.eyePositionScroller = eyePositionScroller;
    }

    private float PI_H = (float) Math.PI / 2;
    private float PI_F = (float) Math.PI / 4;
    private float gyroLastX, gyroLastY;
    private long gyroTime;

    @Override
    public void acceleration(float ax, float ay, float az) {
        // In landscape the x and y axes are swapped, so tilt is read relative to the rotated
        // screen.
        if (ogeContext.getScreenOrientation() == OGEContext.EScreenOrientation.LANDSCAPE) {
            float tmp = ax;
            ax = ay;
            ay = tmp;
        }
        double axn = -ax / SensorManager.GRAVITY_EARTH, ayn = -ay / SensorManager.GRAVITY_EARTH, azn = az / SensorManager.GRAVITY_EARTH;
        double norm_Of_g = Math.sqrt(axn * axn + ayn * ayn + azn * azn);

        float xx = (float) Math.asin(axn / norm_Of_g), yy = (float) Math.asin(ayn / norm_Of_g);
        long t = System.currentTimeMillis();
        if (gyroTime > 0) {
            // smooth the tilt over a 250 ms window
            float nk = (float) (t - gyroTime) / 250;
            if (nk < 1) {
                // With a reading 50 ms after the last one, nk is 0.2 and the angle moves a fifth
                // of the way to the new value. At 250 ms or more, the raw angle is used as is.
                xx = gyroLastX + (xx - gyroLastX) * nk;
                yy = gyroLastY + (yy - gyroLastY) * nk;
            }
            // A 0.7 power curves the horizontal tilt: xx = π/4 gives about 0.379π, so the first
            // value is 0.5 + scrollX/π ≈ 0.879. A level device gives 0.5, and yy = 0 gives 0.25
            // for the second value.
            float scrollX = (float) ((xx > 0 ? Math.PI : -Math.PI) * Math.pow(Math.abs(xx) / Math.PI, 0.7));
            eyePositionScroller.onScroll(ogeContext, 1 - (float) ((PI_H - scrollX) / Math.PI), (float) ((PI_H - (PI_F + yy) % Math.PI) / Math.PI));
        }
        gyroTime = t;
        gyroLastX = xx;
        gyroLastY = yy;
    }

    @Override
    public void rotation(float x, float z, float y) {
    }

    @Override
    public void geomagneticField(float x, float z, float y) {

    }

}
