/*
 * Declares typed references to eleven views of the auth_api_activity_auth_start layout, plus
 * static methods that inflate that layout. A subclass locates the views and passes them to the
 * constructor, which stores each one in a final field. The inflate methods delegate to
 * ViewDataBinding.inflateInternal. For this layout, the auth module's mapper returns
 * AuthApiActivityAuthStartBindingImpl after it checks the root's tag.
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UikitProgressBar;


public abstract class AuthApiActivityAuthStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Group bodyGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final UikitProgressBar progressBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final TextView hintText;

  /**
   * The view parameters are positional. A subclass that swaps two views of the same type, such as
   * headerGroup and bodyGroup or titleText and subtitleText, still compiles but binds the wrong
   * views.
   */
  public AuthApiActivityAuthStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, Group headerGroup, TextView titleText,
      FrameLayout contentFrame, Group bodyGroup, TextView subtitleText, View divider,
      UikitProgressBar progressBar, Button actionButton, FrameLayout overlayFrame,
      TextView hintText) {
    // _localFieldCount goes straight to ViewDataBinding. The Impl passes 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.headerGroup = headerGroup;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.bodyGroup = bodyGroup;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.overlayFrame = overlayFrame;
    this.hintText = hintText;
  }

  @NonNull
  public static AuthApiActivityAuthStartBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns null when no default component has been set, and that null is
    // passed on unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, typed as Object and forwarded as is. The one-argument overload
   * calls this one with the default component.
   */
  @Deprecated
  @NonNull
  public static AuthApiActivityAuthStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.auth_api_activity_auth_start, null, false, component);
  }
}
