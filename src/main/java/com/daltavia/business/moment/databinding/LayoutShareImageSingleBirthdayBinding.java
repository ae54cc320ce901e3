/*
 * Binds an already inflated share-image layout with a ConstraintLayout root to typed fields for an
 * image, a frame and two text views. A caller passes the root view to bind, which looks up each
 * child by id and either returns a filled instance or throws an exception naming the first id it
 * could not find. getRoot then hands back that same root view.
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
 * 分享图片（单身生日）布局的视图绑定类。
 */
public final class LayoutShareImageSingleBirthdayBinding implements ViewBinding {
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
     * Stores the given views as they are, with no checks of its own; bind is the path that
     * supplies them, after confirming that each one is present.
     */
    public LayoutShareImageSingleBirthdayBinding(@NonNull ConstraintLayout rootView,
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
     * Looks up the children in a fixed order: image, frame, title, subtitle. The id variable is
     * reassigned just before each lookup, so when a lookup returns null the nested ifs fall
     * through with that id still held. For example, if the image and frame are found but the title
     * is absent, the variable holds R.id.birthdayTitleTextId and the exception names that
     * resource.
     */
    @NonNull
    public static LayoutShareImageSingleBirthdayBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, reported if it is missing
        int missingRequiredViewId = R.id.imageViewId;
        ImageView imageView = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
        if (imageView != null) {
            missingRequiredViewId = R.id.frameLayoutId;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
            if (frameLayout != null) {
                missingRequiredViewId = R.id.birthdayTitleTextId;
                TextView titleText = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                if (titleText != null) {
                    missingRequiredViewId = R.id.birthdaySubtitleTextId;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                    if (subtitleText != null) {
                        // The cast happens only after all four lookups succeed, so a root that is
                        // not a ConstraintLayout raises ClassCastException here rather than the
                        // missing-view error.
                        return new LayoutShareImageSingleBirthdayBinding(
                                (ConstraintLayout) rootView,
                                imageView,
                                frameLayout,
                                titleText,
                                subtitleText);
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // resource name so the message identifies the missing view.
        String resourceName = rootView.getResources().getResourceName(missingRequiredViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root view given to bind, typed as ConstraintLayout through a covariant
        // override of the ViewBinding method.
        return rootView;
    }
}
