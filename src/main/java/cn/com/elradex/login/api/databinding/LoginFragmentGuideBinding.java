/*
 * Declares the typed view holder for the login_fragment_guide layout, with one final field per
 * identified view on top of the data binding base class. Instances are obtained through inflate,
 * which has the data binding runtime inflate the layout. The runtime asks the module's mapper,
 * which checks the root tag and constructs the concrete subclass, and the cast returns it as this
 * type.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.api.R;
public abstract class LoginFragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final StateTextView loginButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final StateTextView guestLoginButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final UiKitHrefTextView policyText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Group phoneGroup;

  /**
   * The layout's root view; subclasses fill it from slot 0 of the bound-view array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView skipText;

  /**
   * The parameter order differs from the order the fields are declared in: rootLayout, logoImage,
   * skipText, closeImage and phoneGroup come last. Callers must follow this signature, not the
   * field list. _localFieldCount is passed to the base class as the number of observable fields it
   * tracks.
   */
  public LoginFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, Group contentGroup, StateTextView loginButton, TextView titleText,
      TextView subtitleText, View divider, LinearLayout agreementLayout,
      UiKitLoadingView loadingView, TextView agreementText, StateTextView guestLoginButton,
      CheckBox agreeCheckBox, Guideline startGuideline, Guideline endGuideline,
      UiKitHrefTextView policyText, View bottomDivider, ConstraintLayout rootLayout,
      ImageView logoImage, TextView skipText, ImageView closeImage, Group phoneGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.contentGroup = contentGroup;
    this.loginButton = loginButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.agreementLayout = agreementLayout;
    this.loadingView = loadingView;
    this.agreementText = agreementText;
    this.guestLoginButton = guestLoginButton;
    this.agreeCheckBox = agreeCheckBox;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.policyText = policyText;
    this.bottomDivider = bottomDivider;
    this.closeImage = closeImage;
    this.phoneGroup = phoneGroup;
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.skipText = skipText;
  }

  @NonNull
  public static LoginFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentGuideBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup root, boolean attachToRoot,
                      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.login_fragment_guide and returns the binding the mapper
    // built for its root. When attachToRoot is true, the inflated views are added to root. The
    // cast holds because the mapper builds LoginFragmentGuideBindingImpl for this layout.
    return (LoginFragmentGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment_guide,
        root, attachToRoot, bindingComponent);
  }
}
