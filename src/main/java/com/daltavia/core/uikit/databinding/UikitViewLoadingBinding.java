/*
 * Declares the data binding base type for the loading layout: twelve final view fields plus static
 * inflate and bind entry points. Each entry point without a component argument forwards to its
 * deprecated overload with DataBindingUtil's default component. That overload then hands the work
 * to ViewDataBinding with the loading layout id. The constructor passes the component, root and
 * local field count to ViewDataBinding and only stores the views it is given.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public abstract class UikitViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateLinearLayout loadingLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final StateLinearLayout secondLoadingLayout;

  @NonNull
  public final ImageView secondLoadingImage;

  /**
   * The views arrive already resolved, and _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  public UikitViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, Barrier barrier, View dividerView, Group contentGroup,
      ImageView iconImage, UiKitSVGAImageView svgaImage, TextView titleText,
      StateLinearLayout loadingLayout, ImageView loadingImage, TextView loadingText,
      StateLinearLayout secondLoadingLayout, ImageView secondLoadingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.barrier = barrier;
    this.dividerView = dividerView;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.svgaImage = svgaImage;
    this.titleText = titleText;
    this.loadingLayout = loadingLayout;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
    this.secondLoadingLayout = secondLoadingLayout;
    this.secondLoadingImage = secondLoadingImage;
  }

  @NonNull
  public static UikitViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UikitViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot is passed straight
    // through, so there is no manual addView as in the view binding classes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_view_loading, root, attachToRoot, component);
  }

  @NonNull
  public static UikitViewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UikitViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; because the lookup goes through the loading layout id, view
    // is expected to be the root of that layout.
    return (UikitViewLoadingBinding) bind(component, view, R.layout.uikit_view_loading);
  }
}
