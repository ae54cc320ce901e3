// Stand-in for the Spine runtime for Android (spine-android, not on Maven Central): only the members
// the app calls. It parses no atlas or skeleton: a drawable holds the files it was made from and
// draws nothing.
package com.esotericsoftware.spine.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

/** A view that shows a skeleton drawable; this stand-in keeps the drawable and draws nothing. */
public class SpineView extends View implements Choreographer.FrameCallback {
    private SpineController controller;
    private AndroidSkeletonDrawable drawable;
    private boolean rendering = true;

    public SpineView(Context context) {
        super(context);
    }

    public SpineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SpineController getController() {
        return controller;
    }

    public void setController(SpineController controller) {
        this.controller = controller;
    }

    public void loadFromDrawable(AndroidSkeletonDrawable drawable) {
        this.drawable = drawable;
        if (controller != null && drawable != null) controller.init(drawable);
    }

    public void setRendering(boolean rendering) {
        this.rendering = rendering;
    }

    public boolean isRendering() {
        return rendering;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
    }
}
