// Stand-in for the FloatingView library's MagnetViewListener (the library is not on Maven Central).
package com.imuxuan.floatingview;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
