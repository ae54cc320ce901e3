/*
 * Abstract data binding for the photo album fragment layout. It exposes fifteen views as final
 * fields, including photo and album lists, a ViewPager2, text views for cancel, done, preview,
 * folder, count and hint, and an included title bar held as its own binding. The Impl subclass is
 * created by the selector mapper after its tag check, and it supplies these views. inflate and
 * inflateWithComponent inflate the layout through ViewDataBinding and cast the result to this
 * type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


public abstract class YdPhotoAlbumFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The included title bar is held as a nested binding, so its own views are reached through
     * this object rather than as fields here.
     */
    @NonNull
    public final YdPhotoAlbumTitleBarBinding titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView albumList;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final TextView previewText;

    @NonNull
    public final TextView folderText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ViewPager2 pager;

    /**
     * All arguments are positional, and several share a type: two RecyclerViews and six TextViews.
     * A subclass that swaps two of them would still compile, so its order must match the parameter
     * order exactly.
     */
    public YdPhotoAlbumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
                                          ConstraintLayout contentLayout, FrameLayout fragmentContainer,
                                          YdPhotoAlbumTitleBarBinding titleBar, ImageView backButton, RecyclerView albumList, LinearLayout bottomBar,
                                          RecyclerView photoList, TextView cancelText, TextView doneText, TextView previewText,
                                          TextView folderText, TextView countText, TextView hintText, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.albumList = albumList;
        this.bottomBar = bottomBar;
        this.photoList = photoList;
        this.cancelText = cancelText;
        this.doneText = doneText;
        this.previewText = previewText;
        this.folderText = folderText;
        this.countText = countText;
        this.hintText = hintText;
        this.pager = pager;
    }

    @NonNull
    public static YdPhotoAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YdPhotoAlbumFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The cast relies on the framework
        // returning this layout's binding.
        return (YdPhotoAlbumFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.yd_photo_album_fragment, null, false, component);
    }
}
