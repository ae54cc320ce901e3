/*
 * Declares the data-binding holder for the refresh header layout, exposing its header text and
 * SVGA image view. The one-argument inflate uses DataBindingUtil's default component, and both
 * routes end in ViewDataBinding.inflateInternal.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public abstract class UikitRefreshLayoutHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final UiKitSVGAImageView svgaImageView;

  public UikitRefreshLayoutHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, UiKitSVGAImageView svgaImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.svgaImageView = svgaImageView;
  }

  @NonNull
  public static UikitRefreshLayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @NonNull
  @Deprecated
  public static UikitRefreshLayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, so the view has no parent and the caller must add
    // it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_refresh_layout_header_view, null, false, component);
  }
}
