/*
 * Abstract data-binding holder for the card-upload screen layout. It keeps final references to the
 * views that the generated implementation pulls out of the inflated layout and passes to this
 * constructor. The ViewDataBinding superclass receives the binding component, the root view and
 * the number of observed local fields.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class ActivityUploadingCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout frontLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView backTipText;

  @NonNull
  public final TextView frontTipText;

  /**
   * Views arrive already cast. The parameter order must match the argument order in
   * ActivityUploadingCardBindingImpl, where each argument is cast from a fixed slot of the
   * bindings array.
   */
  public ActivityUploadingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, ImageView cropImage, UiKitLoadingView loadingView,
      TextView titleText, RelativeLayout frontLayout, RelativeLayout backLayout,
      UiKitTitleBar titleBar, TextView tipText, TextView backTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.cropImage = cropImage;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.frontLayout = frontLayout;
    this.backLayout = backLayout;
    this.titleBar = titleBar;
    this.tipText = tipText;
    this.backTipText = backTipText;
    this.frontTipText = tipText;
  }
}
