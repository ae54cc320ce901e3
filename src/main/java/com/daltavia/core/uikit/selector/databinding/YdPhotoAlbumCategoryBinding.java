/*
 * Abstract data binding for the photo album category layout. It exposes the container, the
 * empty-state image and layout, the loading view, the album list and the confirm text as final
 * fields. The Impl subclass builds it and fills these fields from the view tree. The static
 * inflate methods go through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.daltavia.core.uikit.selector.databinding;

import com.daltavia.core.uikit.selector.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public abstract class YdPhotoAlbumCategoryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final RecyclerView albumList;

    @NonNull
    public final TextView confirmText;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The Impl passes 0.
     * The view arguments must arrive already resolved from the tree.
     */
    public YdPhotoAlbumCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout frameContainer, ImageView emptyImage, LinearLayout emptyLayout,
                                          UiKitLoadingView loadingView, RecyclerView albumList, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.loadingView = loadingView;
        this.albumList = albumList;
        this.confirmText = confirmText;
    }

    @NonNull
    public static YdPhotoAlbumCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YdPhotoAlbumCategoryBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        // The cast relies on the framework returning this layout's binding.
        return (YdPhotoAlbumCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.yd_photo_album_category, null, false, component);
    }
}
