/*
 * Holds typed references to views of the login_fragment_captcha_nickname layout and provides the
 * entry points that inflate it. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout, which builds the concrete binding and returns it as this type. The constructor
 * receives the mapped views and stores nine of them, under shorter names, in public final fields.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.R;

public abstract class LoginFragmentCaptchaNicknameBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final LinearLayout registerStepText;

  @NonNull
  public final TextView nicknameRightText;

  @NonNull
  public final TextView loginEditLayout;

  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText verifyCodeInput;

  /**
   * Parameter names follow the view ids while the fields use different names, so read the mapping
   * from the assignments. For example, captchaLlNicknameRight ends up in nicknameRightText and
   * loginNicknameSend in sendButton.
   */
  public LoginFragmentCaptchaNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captchaLlNicknameRight, MotionLayout rootLayout,
      LinearLayout linearLayout2, ImageButton loginBackBtn, LinearLayout loginLlRegisterStep,
      TextView loginNicknameSend, RelativeLayout loginRlTitle, TextView loginTitle,
      TextView loginTvTitle, EditText loginVerifyCode, TextView loginEditLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameRightText = captchaLlNicknameRight;
    this.loginTitle = loginTitle;
    this.registerStepText = loginLlRegisterStep;
    this.rootLayout = rootLayout;
    this.backButton = loginBackBtn;
    // daltavia_login_edit_layout is a TextView in this layout and is exposed as loginEditLayout.
    this.loginEditLayout = loginEditLayout;
    this.titleText = loginTvTitle;
    this.verifyCodeInput = loginVerifyCode;
    this.sendButton = loginNicknameSend;
  }

  @NonNull
  public static LoginFragmentCaptchaNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies DataBindingUtil's default component. When attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentCaptchaNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the nickname layout through data binding, which creates the
    // matching binding object. bindingComponent may be null here.
    return ViewDataBinding.<LoginFragmentCaptchaNicknameBinding>inflateInternal(inflater, R.layout.login_fragment_captcha_nickname, root, attachToRoot, bindingComponent);
  }
}
