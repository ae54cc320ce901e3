/*
 * Declares the typed view fields of the moment detail layout for data binding, the root layout,
 * SVGA image, content frame and user title view; the concrete subclass supplies the views and
 * binding logic, and the constructor passes the component, root and local field count up to
 * ViewDataBinding before storing them.
 */
package com.daltavia.business.moment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.business.moment.view.UserTitleView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public abstract class MomentFragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final UserTitleView userTitleView;

  public MomentFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, UiKitSVGAImageView svgaImage, FrameLayout contentFrame,
      UserTitleView userTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.svgaImage = svgaImage;
    this.contentFrame = contentFrame;
    this.userTitleView = userTitleView;
  }
}
