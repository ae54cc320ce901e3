package cn.com.elradex.mine.editInfo.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields or methods of its own.
 */
public final class IncludeLoveTestTopLayoutBinding implements ViewBinding {
    private final android.view.View rootView;

    private IncludeLoveTestTopLayoutBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static IncludeLoveTestTopLayoutBinding bind(android.view.View rootView) {
        return new IncludeLoveTestTopLayoutBinding(rootView);
    }

}
