// Stand-in for the FloatingView library's MagnetViewListener (the library is not on Maven Central).
package com.imuxuan.floatingview;

public interface MagnetViewListener {
    default void onRemove(FloatingMagnetView magnetView) {
    }

    void onClick(FloatingMagnetView magnetView);

    /** Called when the dragged view is let go. */
    default void onRelease(FloatingMagnetView magnetView) {
    }
}
