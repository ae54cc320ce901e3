// Stand-in for the FloatingView library's FloatingView (the library is not on Maven Central): one
// floating view, put on top of the attached activity's content.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.lang.ref.WeakReference;

public class FloatingView {
    private static volatile FloatingView instance;
    private FloatingMagnetView enFloatingView;
    private WeakReference<FrameLayout> container;
    private MagnetViewListener listener;

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) instance = new FloatingView();
            }
        }
        return instance;
    }

    public FloatingView remove() {
        if (enFloatingView != null) {
            ViewGroup parent = (ViewGroup) enFloatingView.getParent();
            if (parent != null) parent.removeView(enFloatingView);
            enFloatingView.onRemove();
        }
        enFloatingView = null;
        return this;
    }

    public FloatingView customView(FloatingMagnetView view) {
        enFloatingView = view;
        return this;
    }

    /**
     * The library's add builds its own default view when none is set. This stub adds only a view
     * given through customView, and only into a container kept by an earlier attach.
     */
    public FloatingView add() {
        if (enFloatingView != null) {
            enFloatingView.setMagnetViewListener(listener);
            FrameLayout c = getContainer();
            if (c != null && enFloatingView.getParent() == null) c.addView(enFloatingView);
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        if (activity == null) return this;
        android.view.View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content instanceof FrameLayout) attach((FrameLayout) content);
        return this;
    }

    /**
     * With no view yet, the frame is only remembered, so a later add can place the view there.
     */
    public FloatingView attach(FrameLayout frame) {
        if (frame == null || enFloatingView == null) {
            container = new WeakReference<>(frame);
            return this;
        }
        if (enFloatingView.getParent() == frame) return this;
        if (enFloatingView.getParent() != null) {
            ((ViewGroup) enFloatingView.getParent()).removeView(enFloatingView);
        }
        container = new WeakReference<>(frame);
        frame.addView(enFloatingView);
        return this;
    }

    public FloatingView detach(Activity activity) {
        if (activity == null) return this;
        android.view.View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content instanceof FrameLayout) detach((FrameLayout) content);
        return this;
    }

    public FloatingView detach(FrameLayout frame) {
        if (enFloatingView != null && frame != null && enFloatingView.getParent() == frame) {
            frame.removeView(enFloatingView);
        }
        if (getContainer() == frame) container = null;
        return this;
    }

    public FloatingMagnetView getView() {
        return enFloatingView;
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        this.listener = magnetViewListener;
        if (enFloatingView != null) enFloatingView.setMagnetViewListener(magnetViewListener);
        return this;
    }

    private FrameLayout getContainer() {
        return container == null ? null : container.get();
    }
}
