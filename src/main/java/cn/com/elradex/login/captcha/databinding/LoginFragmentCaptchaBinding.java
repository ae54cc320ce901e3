/*
 * Declares typed references to the views of the login_fragment_captcha layout, plus the static
 * entry points that inflate it. Each field is final and is set once by the constructor, which a
 * subclass calls with views it has already found in the inflated tree. Both inflate overloads end
 * in ViewDataBinding.inflateInternal, and the result is cast to this type. The data binding mapper
 * must therefore produce a subclass of this type for this layout.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.captcha.R;
/**
 * The class is abstract because the subclass locates each view and supplies the binding logic;
 * callers work through this type's fields and inflate methods.
 */
public abstract class LoginFragmentCaptchaBinding extends ViewDataBinding {
  @NonNull public final LinearLayout llContainer;

  @NonNull public final StateButton btnSubmit;

  @NonNull public final StateConstraintLayout stateLayoutMain;

  @NonNull public final TextView tvTitle;

  @NonNull public final ImageView ivLogo;

  @NonNull public final View divider;

  @NonNull public final ImageButton btnBack;

  @NonNull public final StateConstraintLayout stateLayoutBody;

  @NonNull public final LinearLayout llPhone;

  @NonNull public final ImageView ivPhoneIcon;

  @NonNull public final RelativeLayout rlPhoneInput;

  @NonNull public final RelativeLayout rlCaptchaInput;

  @NonNull public final TextView tvCountdown;

  @NonNull public final TextView tvAgreement;

  @NonNull public final TextView tvHint;

  @NonNull public final EditText etPhone;

  @NonNull public final StateTextView stateTvSend;

  @NonNull public final ImageView ivClear;

  @NonNull public final TextView tvSwitch;

  @NonNull public final TextView tvSubtitle;

  @NonNull public final LinearLayout llAgreement;

  @NonNull public final CheckBox cbAgree;

  @NonNull public final ConstraintLayout clRoot;

  /**
   * This is a ConstraintLayout Group, so changing its visibility also changes the visibility of
   * every view it references, and toggling it affects views beyond this field.
   */
  @NonNull public final Group groupCaptcha;

  @NonNull public final UiKitHrefTextView tvPrivacy;

  @NonNull public final View viewLine;

  @NonNull public final TextView tvError;

  @NonNull public final UiKitLoadingView loadingView;

  @NonNull public final StateConstraintLayout stateLayoutCaptcha;

  @NonNull public final ImageView ivCaptcha;

  @NonNull public final EditText etCaptcha;

  /**
   * Parameters are positional. The subclass passes views cast from its bindings array in exactly
   * this order, so reordering or inserting a parameter here must be mirrored there, or views land
   * in the wrong fields. _localFieldCount, the number of observable fields the binding tracks, is
   * handed to the base class unchanged.
   */
  public LoginFragmentCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, StateButton btnSubmit, StateConstraintLayout stateLayoutMain,
      TextView tvTitle, ImageView ivLogo, View divider, ImageButton btnBack,
      StateConstraintLayout stateLayoutBody, LinearLayout llPhone, ImageView ivPhoneIcon,
      RelativeLayout rlPhoneInput, RelativeLayout rlCaptchaInput, TextView tvCountdown,
      TextView tvAgreement, TextView tvHint, EditText etPhone, StateTextView stateTvSend,
      ImageView ivClear, TextView tvSwitch, TextView tvSubtitle, LinearLayout llAgreement,
      CheckBox cbAgree, ConstraintLayout clRoot, Group groupCaptcha, UiKitHrefTextView tvPrivacy,
      View viewLine, TextView tvError, UiKitLoadingView loadingView,
      StateConstraintLayout stateLayoutCaptcha, ImageView ivCaptcha, EditText etCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.btnSubmit = btnSubmit;
    this.stateLayoutMain = stateLayoutMain;
    this.tvTitle = tvTitle;
    this.ivLogo = ivLogo;
    this.divider = divider;
    this.btnBack = btnBack;
    this.stateLayoutBody = stateLayoutBody;
    this.llPhone = llPhone;
    this.ivPhoneIcon = ivPhoneIcon;
    this.rlPhoneInput = rlPhoneInput;
    this.rlCaptchaInput = rlCaptchaInput;
    this.tvCountdown = tvCountdown;
    this.tvAgreement = tvAgreement;
    this.tvHint = tvHint;
    this.etPhone = etPhone;
    this.stateTvSend = stateTvSend;
    this.ivClear = ivClear;
    this.tvSwitch = tvSwitch;
    this.tvSubtitle = tvSubtitle;
    this.llAgreement = llAgreement;
    this.cbAgree = cbAgree;
    this.clRoot = clRoot;
    this.groupCaptcha = groupCaptcha;
    this.tvPrivacy = tvPrivacy;
    this.viewLine = viewLine;
    this.tvError = tvError;
    this.loadingView = loadingView;
    this.stateLayoutCaptcha = stateLayoutCaptcha;
    this.ivCaptcha = ivCaptcha;
    this.etCaptcha = etCaptcha;
  }

  /**
   * Delegates using the component returned by DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static LoginFragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both root and attachToRoot reach LayoutInflater unchanged, so a non-null root with
    // attachToRoot false still supplies layout parameters without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component reaches the mapper's getDataBinder, where this module's mapper passes it
   * straight to LoginFragmentCaptchaBindingImpl.
   */
  @Deprecated
  @NonNull
  public static LoginFragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the mapper turns R.layout.login_fragment_captcha with tag
    // "layout/login_fragment_captcha_0" into a LoginFragmentCaptchaBindingImpl; a root with any
    // other tag makes the mapper throw first.
    return (LoginFragmentCaptchaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment_captcha, root, attachToRoot, component);
  }
}
