/*
 * Declares the data-binding holder for the uikit_live_call_float_view layout, exposing its
 * background, icon, text and open-layout views as public final fields. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores the views that a
 * concrete subclass supplies. Both inflate overloads end in ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the binding created for it.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

public abstract class UikitLiveCallFloatViewBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView liveTypeIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView openTypeIcon;

  @NonNull
  public final TextView openTypeText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView constellationText;

  @NonNull
  public final TextView liveCallDescText;

  @NonNull
  public final LinearLayout openLayout;

  /**
   * Views arrive by position in an order that differs from the field order (open-type icon before
   * avatar, constellation before city), so a subclass must pass them in exactly this sequence.
   */
  public UikitLiveCallFloatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ImageView closeIcon, ImageView liveType, ImageView openTypeIcon,
      ImageView avatarIcon, LinearLayout openLayout, TextView openTypeText, TextView ageText,
      TextView constellationText, TextView cityText, TextView liveCallDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeIcon = closeIcon;
    this.liveTypeIcon = liveType;
    this.openTypeIcon = openTypeIcon;
    this.avatarIcon = avatarIcon;
    this.openLayout = openLayout;
    this.openTypeText = openTypeText;
    this.ageText = ageText;
    this.constellationText = constellationText;
    this.cityText = cityText;
    this.liveCallDescText = liveCallDescText;
  }

  @NonNull
  public static UikitLiveCallFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @NonNull
  @Deprecated
  public static UikitLiveCallFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with true the inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater,R.layout.uikit_live_call_float_view, root, attachToRoot,component);
  }
}
