/*
 * Wraps a given view as a view binding with no child lookups or checks, so bind() accepts any view
 * and getRoot() returns that same view.
 */
package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

public final class HomeCardItemTagBinding implements ViewBinding {
    private final android.view.View rootView;

    private HomeCardItemTagBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static HomeCardItemTagBinding bind(android.view.View rootView) {
        return new HomeCardItemTagBinding(rootView);
    }

}
