/*
 * Binding for a layout that exposes no child views: bind stores the given view unchanged, with no
 * cast or null check, and getRoot returns it.
 */
package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

public final class HomeCardViewLivingBinding implements ViewBinding {
    private final android.view.View rootView;

    private HomeCardViewLivingBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static HomeCardViewLivingBinding bind(android.view.View rootView) {
        return new HomeCardViewLivingBinding(rootView);
    }

}
