/*
 * Declares a data-binding holder for the login_item_example_avatar layout, exposing an image, two
 * plain views and a label. Both inflate overloads end in ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the binding built for it. The three-argument form supplies the
 * default binding component.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.R;

public abstract class LoginItemExampleAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView textLabel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the four views
   * are kept as final fields.
   */
  public LoginItemExampleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAvatar, View backgroundView, View overlayView, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.backgroundView = backgroundView;
    this.overlayView = overlayView;
    this.textLabel = textLabel;
  }

  @NonNull
  public static LoginItemExampleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginItemExampleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns a generic binding that is cast to this type by inference; component
    // may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_item_example_avatar, parent,
        attachToParent, component);
  }
}
