/*
 * Holds the character view's root and returns it from getRoot; no child views are bound.
 */
package cn.com.elradex.member_detail.databinding;

import androidx.viewbinding.ViewBinding;

public final class DetailViewInfoCharacterBinding implements ViewBinding {
    private final android.view.View rootView;

    private DetailViewInfoCharacterBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Wraps any view passed in, with no type or id checks.
     */
    public static DetailViewInfoCharacterBinding bind(android.view.View rootView) {
        return new DetailViewInfoCharacterBinding(rootView);
    }

}
