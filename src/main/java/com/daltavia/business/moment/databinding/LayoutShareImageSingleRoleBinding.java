/*
 * Binds an already inflated share-image layout with a ConstraintLayout root to an image, a frame
 * and a title and subtitle pair. It shares the image and frame ids with the birthday variant but
 * reads its texts from the role-specific ids. bind is the only way in: it either returns an
 * instance holding all four children or throws an exception that names the first missing one.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 分享图片（单身角色）布局的视图绑定类。
 */
public final class LayoutShareImageSingleRoleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Assigns each view to its final field with no validation; bind checks each one for presence
     * before calling this constructor.
     */
    public LayoutShareImageSingleRoleBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView imageView,
                                             @NonNull FrameLayout frameLayout,
                                             @NonNull TextView titleText,
                                             @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Searches for the image, then the frame, then the two role text ids. Before each search it
     * records the id being searched for, so a failure exits the nesting carrying that id. If only
     * R.id.roleSubtitleTextId is absent, the first three lookups pass and the error names that
     * subtitle resource.
     */
    @NonNull
    public static LayoutShareImageSingleRoleBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, reported if it is missing
        int missingRequiredViewId = R.id.imageViewId;
        ImageView imageView = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
        if (imageView != null) {
            missingRequiredViewId = R.id.frameLayoutId;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
            if (frameLayout != null) {
                missingRequiredViewId = R.id.roleTitleTextId;
                TextView titleText = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                if (titleText != null) {
                    missingRequiredViewId = R.id.roleSubtitleTextId;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                    if (subtitleText != null) {
                        // The root is cast only once every child has been found, so a root that is
                        // not a ConstraintLayout fails with ClassCastException at this point.
                        return new LayoutShareImageSingleRoleBinding(
                                (ConstraintLayout) rootView,
                                imageView,
                                frameLayout,
                                titleText,
                                subtitleText);
                    }
                }
            }
        }
        // Converts the id of the first missing child into its resource name for the exception
        // message; this line is reached only on failure.
        String resourceName = rootView.getResources().getResourceName(missingRequiredViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Hands back the same root view that bind received.
        return rootView;
    }
}
