/*
 * Gives typed access to the two images, the loading indicator and the VideoView of the
 * moment_view_video_play layout, whose root must be a RelativeLayout. inflate creates the layout
 * detached, adds it to the parent only on request and hands its root to bind. bind resolves the
 * four children by ID and builds the binding only when all of them are present.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public final class MomentViewVideoPlayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final VideoView videoView;

    public MomentViewVideoPlayBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
            @NonNull UiKitLoadingView loadingView, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.loadingView = loadingView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentViewVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the inflated root
        // itself; the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.moment_view_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentViewVideoPlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run first image, second image, loading view, video view; if several are
            // absent, only the first in this order is reported.
            id = R.id.video_play_first_image;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.video_play_second_image;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.video_play_loading;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.video_play_video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a RelativeLayout
            // fails here with a ClassCastException even when all children exist.
            return new MomentViewVideoPlayBinding((RelativeLayout) rootView, firstImageView,
                    secondImageView, loadingView, videoView);
        }
        // getResourceName turns the numeric ID into its resource name for the message; this point
        // is reached only through one of the breaks above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
