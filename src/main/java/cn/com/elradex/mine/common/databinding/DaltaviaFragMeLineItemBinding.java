/*
 * Wraps an already inflated root view as a ViewBinding that exposes only that root; bind looks up
 * no child views, so it cannot fail on a missing one.
 */
package cn.com.elradex.mine.common.databinding;

import androidx.viewbinding.ViewBinding;

public final class DaltaviaFragMeLineItemBinding implements ViewBinding {
    private final android.view.View rootView;

    private DaltaviaFragMeLineItemBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static DaltaviaFragMeLineItemBinding bind(android.view.View rootView) {
        return new DaltaviaFragMeLineItemBinding(rootView);
    }

}
