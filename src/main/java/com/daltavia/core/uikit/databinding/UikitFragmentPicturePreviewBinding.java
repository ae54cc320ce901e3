/*
 * Abstract data binding for the picture preview fragment, exposing the back button, the dot
 * indicator row and the picture pager. inflate hands the uikit_fragment_picture_preview layout to
 * the data binding runtime. A concrete subclass supplies these views from that layout.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.R;

public abstract class UikitFragmentPicturePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView barBackIv;
    @NonNull
    public final LinearLayout dotLl;
    @NonNull
    public final ViewPager pictureVp;

    /**
     * The FrameLayout argument is the top bar container. It arrives in order with the other views
     * but is not kept in a field.
     */
    public UikitFragmentPicturePreviewBinding(Object obj, View view, int localFieldCount, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, ViewPager viewPager) {
        super(obj, view, localFieldCount);
        this.barBackIv = imageView;
        this.dotLl = linearLayout;
        this.pictureVp = viewPager;
    }

    /**
     * Overload that takes an explicit binding component as an Object; the inflated binding is cast
     * to this type.
     */
    @Deprecated
    @NonNull
    public static UikitFragmentPicturePreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (UikitFragmentPicturePreviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_fragment_picture_preview, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static UikitFragmentPicturePreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
