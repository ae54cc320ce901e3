/*
 * Base type of the media-preview data binding. It gives typed access to a video view, a ViewPager,
 * an ImageView and their layout containers, and it inflates the layout registered as
 * resIdGroupC07. The concrete Impl builds it from the mapped view array.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitVideoView;

import app.refresh.ResIdsGroupC;

public abstract class UikitComponentMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final UiKitVideoView videoView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView imageView;

  /**
   * Each view is stored once, and the fields stay fixed for the life of the binding.
   */
  public UikitComponentMediaPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitVideoView videoView, RelativeLayout firstRelativeLayout,
      LinearLayout linearLayout, RelativeLayout secondRelativeLayout, ViewPager viewPager,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.linearLayout = linearLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.viewPager = viewPager;
    this.imageView = imageView;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static UikitComponentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UikitComponentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // resIdGroupC07 corresponds to key 3 in DataBinderMapperImpl. The inflated root is returned
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, ResIdsGroupC.resIdGroupC07, null, false, component);
  }
}
