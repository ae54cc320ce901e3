/*
 * Holds only a root view. bind() stores whatever view it receives without looking up children, and
 * the private constructor leaves bind() as the only way to create one.
 */
package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

public final class HomeCardLayoutLikeMeBubbleBinding implements ViewBinding {
    private final android.view.View rootView;

    private HomeCardLayoutLikeMeBubbleBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static HomeCardLayoutLikeMeBubbleBinding bind(android.view.View rootView) {
        return new HomeCardLayoutLikeMeBubbleBinding(rootView);
    }

}
