/*
 * Declares the twenty-five view references of the tourist login screen on top of data binding's
 * base class and provides the entry points that inflate its layout. Both inflate overloads end in
 * the base class's internal inflation for the same layout, which returns the binding created for
 * it. The shorter one only fills in the default binding component. Fields are final and set once
 * in the constructor, so the object's view set never changes after creation.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

import cn.com.elradex.login.captcha.R;
public abstract class LoginFragmentTouristBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final UiKitHrefTextView agreementText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countdownText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView eyeImage;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * A ConstraintLayout Group, whose visibility settings apply to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneHintText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow a different order from the field declarations; for example submitButton
   * comes second here. A subclass has to match parameter positions exactly, and two views of one
   * type, such as the two EditText inputs, would still compile if swapped.
   */
  public LoginFragmentTouristBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button submitButton, FrameLayout contentFrame, ImageView iconImage,
      ImageView closeImage, RelativeLayout topLayout, RelativeLayout bottomLayout,
      TextView titleText, TextView phoneHintText, TextView timerText, EditText phoneInput,
      TextView tipText, ImageView eyeImage, CheckBox agreeCheckBox, Group groupView,
      UiKitHrefTextView agreementText, TextView countdownText, TextView helpText, TextView hintText,
      TextView errorText, UiKitLoadingView loadingView, RelativeLayout footerLayout,
      ImageView backImage, View divider, EditText codeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.submitButton = submitButton;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.phoneHintText = phoneHintText;
    this.timerText = timerText;
    this.phoneInput = phoneInput;
    this.tipText = tipText;
    this.eyeImage = eyeImage;
    this.agreeCheckBox = agreeCheckBox;
    this.groupView = groupView;
    this.agreementText = agreementText;
    this.countdownText = countdownText;
    this.helpText = helpText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.loadingView = loadingView;
    this.footerLayout = footerLayout;
    this.backImage = backImage;
    this.divider = divider;
    this.codeInput = codeInput;
  }

  @NonNull
  public static LoginFragmentTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default component, so callers that have no component of
    // their own get the same result as passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, so new callers should go through the shorter overload.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment_tourist, root, attachToRoot, component);
  }
}
