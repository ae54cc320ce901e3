/*
 * Wraps the living view's root, returned by getRoot, with no child lookups.
 */
package cn.com.elradex.member_detail.databinding;

import androidx.viewbinding.ViewBinding;

public final class DetailViewLivingBinding implements ViewBinding {
    private final android.view.View rootView;

    private DetailViewLivingBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Any view is accepted, since nothing is searched or cast.
     */
    public static DetailViewLivingBinding bind(android.view.View rootView) {
        return new DetailViewLivingBinding(rootView);
    }

}
