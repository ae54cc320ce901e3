/*
 * Binds moment_fragment_preview_wrapper, a FrameLayout root holding the ViewPager with id
 * preview_view_pager. inflate always inflates detached and, when asked, adds the root to the
 * parent itself. bind then looks for the pager under the root and throws at once if it is absent,
 * so a returned binding always has a non-null pager.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * View binding of moment_fragment_preview_wrapper: the pager that holds the media preview page
 * and, after it, the member's page.
 */
public final class MomentFragmentPreviewWrapperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    private MomentFragmentPreviewWrapperBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentFragmentPreviewWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentFragmentPreviewWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand means bind gets the layout's own root whether or
        // not a parent is attached.
        View root = inflater.inflate(R.layout.moment_fragment_preview_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentFragmentPreviewWrapperBinding bind(@NonNull View rootView) {
        int id = R.id.preview_view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            // The message carries the id's resource name rather than its bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException here.
        return new MomentFragmentPreviewWrapperBinding((FrameLayout) rootView, viewPager);
    }
}
