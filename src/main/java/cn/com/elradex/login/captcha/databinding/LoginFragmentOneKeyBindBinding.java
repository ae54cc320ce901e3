/*
 * Declares the view references for the one-key bind screen on top of data binding's base class,
 * leaving the binding logic to a subclass that supplies the views. Every field is final and set
 * once in the constructor.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elradex.login.common.view.ClickSpanTextView;

public abstract class LoginFragmentOneKeyBindBinding extends ViewDataBinding {
  @NonNull
  public final ClickSpanTextView agreementText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order differs from field order, so a subclass must pass views by parameter position,
   * not by field position.
   */
  public LoginFragmentOneKeyBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ClickSpanTextView agreementText, ImageView logoImage,
      TextView titleText, TextView subtitleText, TextView bindButton, TextView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.agreementText = agreementText;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bindButton = bindButton;
    this.skipText = skipText;
  }
}
