package com.welridor.library;

/** Hears the rotation that RotationGestureDetector measures between two pointers. */
public interface RotationListener {
    /**
     * @param degrees the angle turned since the last move, in degrees
     * @param focusX  the x midpoint of the two pointers
     * @param focusY  the y midpoint of the two pointers
     */
    void onRotate(float degrees, float focusX, float focusY);
}
