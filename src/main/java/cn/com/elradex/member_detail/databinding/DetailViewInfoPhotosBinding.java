/*
 * Stores the photos view's root and returns it through getRoot; nothing inside is looked up.
 */
package cn.com.elradex.member_detail.databinding;

import androidx.viewbinding.ViewBinding;

public final class DetailViewInfoPhotosBinding implements ViewBinding {
    private final android.view.View rootView;

    private DetailViewInfoPhotosBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Takes any view as is, without type checks.
     */
    public static DetailViewInfoPhotosBinding bind(android.view.View rootView) {
        return new DetailViewInfoPhotosBinding(rootView);
    }

}
