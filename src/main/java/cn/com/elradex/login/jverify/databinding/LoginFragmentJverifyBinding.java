/*
 * Declares the typed data binding for the one-tap login fragment layout, exposing its thirteen
 * child views as final fields. The inflate methods create the tree through
 * ViewDataBinding.inflateInternal, which goes through the registered mappers to build the concrete
 * subclass. That subclass supplies the views to this constructor.
 */
package cn.com.elradex.login.jverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

import cn.com.elradex.login.jverify.R;
/**
 * Abstract so that the concrete subclass holds the binding state while callers depend only on
 * these fields.
 */
public abstract class LoginFragmentJverifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final UiKitHrefTextView hrefText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView sloganText;

  @NonNull
  public final TextView phoneText;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
   * with it; the subclass passes 0.
   */
  public LoginFragmentJverifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootContainer, UiKitLoadingView loadingView, ImageButton backButton,
      TextView titleText, CheckBox privacyCheckBox, Guideline guidelineEnd,
      Guideline guidelineStart, UiKitHrefTextView hrefText, ImageView logoImage,
      Button loginButton, TextView agreementText, TextView sloganText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.loadingView = loadingView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.privacyCheckBox = privacyCheckBox;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.hrefText = hrefText;
    this.logoImage = logoImage;
    this.loginButton = loginButton;
    this.agreementText = agreementText;
    this.sloganText = sloganText;
    this.phoneText = phoneText;
  }

  @NonNull
  public static LoginFragmentJverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentJverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for this layout by the mapper chain, so the
    // result's concrete type comes from the mapper rather than from this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment_jverify, root, attachToRoot, component);
  }
}
