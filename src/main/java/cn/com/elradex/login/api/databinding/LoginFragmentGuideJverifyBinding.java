/*
 * Declares the typed view holder for the login_fragment_guide_jverify layout, with one final field
 * per view on top of the data binding base class. It has no inflate helpers. Instances come from
 * its concrete subclass, which the module's mapper builds after matching the root tag.
 */
package cn.com.elradex.login.api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class LoginFragmentGuideJverifyBinding extends ViewDataBinding {
  @NonNull
  public final StateTextView loginButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView agreementText;

  /**
   * Typed Button here, while the other guide binding uses StateTextView for its field of the same
   * name.
   */
  @NonNull
  public final Button guestLoginButton;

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
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group loginGroup;

  @NonNull
  public final ImageView logoImage;

  /**
   * The parameter named jverifyButton is stored in guestLoginButton. The argument order must match
   * what the concrete subclass passes, not the order the fields are declared in. _localFieldCount
   * goes to the base class unchanged.
   */
  public LoginFragmentGuideJverifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group loginGroup, StateTextView loginButton, TextView titleText,
      TextView subtitleText, View divider, UiKitLoadingView loadingView, TextView agreementText,
      Button jverifyButton, CheckBox agreeCheckBox, Guideline startGuideline,
      Guideline endGuideline, UiKitHrefTextView policyText, View bottomDivider,
      ConstraintLayout rootLayout, ImageView backIcon, ImageView logoImage, Group contentGroup) {
    // The base constructor runs first so the root and the component are registered before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginGroup = loginGroup;
    this.loginButton = loginButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.loadingView = loadingView;
    this.agreementText = agreementText;
    this.guestLoginButton = jverifyButton;
    this.agreeCheckBox = agreeCheckBox;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.policyText = policyText;
    this.bottomDivider = bottomDivider;
    this.backIcon = backIcon;
    this.logoImage = logoImage;
    this.contentGroup = contentGroup;
    this.rootLayout = rootLayout;
  }
}
