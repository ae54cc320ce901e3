/*
 * Wraps an already inflated view as a ViewBinding that exposes only its root, with no child
 * lookups.
 */
package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

public final class HomeCardViewLivingIncludeBinding implements ViewBinding {
    private final android.view.View rootView;

    private HomeCardViewLivingIncludeBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Accepts any view without checking its type or children.
     */
    public static HomeCardViewLivingIncludeBinding bind(android.view.View rootView) {
        return new HomeCardViewLivingIncludeBinding(rootView);
    }

}
