/*
 * Turns two-finger touch movement into rotation steps for a listener. It keeps the slope of the
 * line between two pointers as a baseline. On each move it turns the new slope and the baseline
 * into angles with atan, reports the difference in degrees with the midpoint of the two pointers,
 * then makes the new slope the baseline. Pointer down and up events reset the baseline, so a
 * change of fingers is not reported as a jump.
 */
package com.welridor.library;

import android.view.MotionEvent;

public class RotationGestureDetector {
    public float firstPointerX;
    public float secondPointerX;
    public float firstPointerY;
    public float secondPointerY;
    public float previousAngle;
    public float currentAngle;
    public RotationListener listener;

    public RotationGestureDetector(RotationListener listener) {
        this.listener = listener;
    }

    // 计算斜率
    public final float calculateAngle(MotionEvent event) {
        firstPointerX = event.getX(0);
        firstPointerY = event.getY(0);
        secondPointerX = event.getX(1);
        secondPointerY = event.getY(1);
        // The result is a slope (dy/dx), not an angle. Example: (0,0) and (10,10) give 1, which
        // atan turns into 45°. Equal x values give ±Infinity (atan gives ±90°), or NaN if the
        // points coincide.
        return (secondPointerY - firstPointerY) / (secondPointerX - firstPointerX);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    previousAngle = calculateAngle(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting pointer is still counted here, so three means two remain.
                if (event.getPointerCount() == 3) {
                    int lifted = event.getActionIndex();
                    int first = lifted == 0 ? 1 : 0;
                    // Picks the two pointers other than the lifted one. Example: lifted 1 gives 0
                    // and 2; lifted 0 gives 1 and 2; lifted 2 gives 0 and 1.
                    int second = lifted == 2 ? 1 : 2;
                    previousAngle = (event.getY(second) - event.getY(first)) / (event.getX(second) - event.getX(first));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 屏幕上双指滑动时
                if (event.getPointerCount() > 1) {
                    currentAngle = calculateAngle(event);
                    // atan only gives -90° to 90°, so the line passing vertical jumps the angle.
                    // Example: 89° to -89° gives a difference of -178°.
                    double tmpCurrentDegree = Math.toDegrees(Math.atan(currentAngle));
                    double tmpPreviousDegree = Math.toDegrees(Math.atan(previousAngle));
                    double angleDifference = tmpCurrentDegree - tmpPreviousDegree;
                    // Steps larger than 120° are not reported, but the baseline is still updated,
                    // so the next move measures from the new slope.
                    if (Math.abs(angleDifference) <= 120.0)
                        listener.onRotate((float) angleDifference, (firstPointerX + secondPointerX) / 2, (firstPointerY + secondPointerY) / 2);
                    previousAngle = currentAngle;
                }
                break;
        }
    }
}
