/*
 * Wraps a header view and looks up its subtitle text view and progress bar once, when bind is
 * called. The binding holds no other state, and getRoot returns the view it was built from.
 */
package cn.com.elradex.mine.editInfo.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the step subtitle and progress of an included love-test header.
 */
public final class IncludeLoveTestTopLayoutBinding implements ViewBinding {
    /**
     * The view given to bind, returned unchanged by getRoot.
     */
    private final android.view.View rootView;

    /** R.layout.include_love_test_top_layout's step subtitle and progress. */
    public final android.widget.TextView tvSubTitle;

    /**
     * The view with id progress_bar under the root, or null if findViewById found none.
     */
    public final android.widget.ProgressBar progressBar;

    private IncludeLoveTestTopLayoutBinding(android.view.View rootView) {
        this.rootView = rootView;
        // findViewById searches the root and its descendants, and a missing id leaves the field
        // null without any error.
        this.tvSubTitle = rootView.findViewById(cn.com.elradex.mine.editInfo.R.id.tv_sub_title);
        this.progressBar = rootView.findViewById(cn.com.elradex.mine.editInfo.R.id.progress_bar);
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static IncludeLoveTestTopLayoutBinding bind(android.view.View rootView) {
        // Each call builds a new binding and repeats both lookups, and nothing is cached.
        return new IncludeLoveTestTopLayoutBinding(rootView);
    }

}
