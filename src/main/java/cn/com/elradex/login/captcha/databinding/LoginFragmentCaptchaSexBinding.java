/*
 * Gives typed access to views of the login_fragment_captcha_sex layout, including male and female
 * rows with their icons and labels, and inflates that layout through data binding. The short
 * inflate overload supplies DataBindingUtil's default component and delegates to the overload that
 * takes a component, which calls ViewDataBinding.inflateInternal to build the concrete binding.
 * The constructor takes eighteen views and stores twelve of them in public final fields.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.SpaceTextView;

public abstract class LoginFragmentCaptchaSexBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout femaleRow;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final RelativeLayout maleRow;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView sexRightText;

  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final SpaceTextView subtitleText;

  /**
   * Although its source parameter is named loginTvTitle, this field is an ImageView. That matches
   * the cast of slot 5 in the binding implementation.
   */
  @NonNull
  public final ImageView titleIcon;

  /**
   * Parameter names follow view ids, not field names. The male option's icon arrives as
   * captchaIvSexIcon and is stored in maleIcon, while captchaIvSexFemale goes to femaleIcon.
   */
  public LoginFragmentCaptchaSexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView captchaIvSexFemale, ImageView captchaIvSexIcon,
      TextView captchaLlSexNotice, TextView captchaLlSexRight, RelativeLayout captchaSexFemale,
      TextView captchaSexFemaleTv, RelativeLayout captchaSexMale, TextView captchaSexMaleTv,
      MotionLayout rootLayout, ImageView imageView, LinearLayout linearLayout,
      ImageButton loginBackBtn, LinearLayout loginLlRegisterStep, RelativeLayout loginRlTitle,
      TextView loginTitle, SpaceTextView loginTvSubtitle, ImageView loginTvTitle,
      TextView loginEditLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleIcon = captchaIvSexFemale;
    this.maleIcon = captchaIvSexIcon;
    this.sexRightText = captchaLlSexRight;
    this.noticeText = captchaLlSexNotice;
    this.femaleRow = captchaSexFemale;
    this.femaleText = captchaSexFemaleTv;
    this.maleRow = captchaSexMale;
    this.maleText = captchaSexMaleTv;
    this.rootLayout = rootLayout;
    this.backButton = loginBackBtn;
    this.subtitleText = loginTvSubtitle;
    this.titleIcon = loginTvTitle;
  }

  @NonNull
  public static LoginFragmentCaptchaSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. The default component comes
    // from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentCaptchaSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id passed here determines which binding class inflateInternal builds.
    // bindingComponent may be null.
    return ViewDataBinding.<LoginFragmentCaptchaSexBinding>inflateInternal(inflater, R.layout.login_fragment_captcha_sex, root, attachToRoot, bindingComponent);
  }
}
