/*
 * Declares the video layout's four view fields on a ViewDataBinding base and offers inflate
 * methods that create the layout through the data binding runtime. The constructor stores the
 * views it is given by position; the root view is not kept in this class.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public abstract class UikitViewVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final VideoView videoView;

    /**
     * The four views are assigned by argument position, so a subclass must pass them in the order
     * firstImage, coverImage, loadingView, videoView.
     */
    public UikitViewVideoBinding(Object bindingComponent, View root, int localFieldId, ImageView firstImage,
                                 ImageView coverImage, UiKitLoadingView loadingView, VideoView videoView) {
        super(bindingComponent, root, localFieldId);
        this.firstImage = firstImage;
        this.coverImage = coverImage;
        this.loadingView = loadingView;
        this.videoView = videoView;
    }

    @NonNull
    public static UikitViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UikitViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // The runtime's ViewDataBinding result for R.layout.uikit_view_video is cast to this type.
        return (UikitViewVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_view_video, root,
                attachToRoot, component);
    }
}
