/*
 * Holds references to the views of login_fragment_captcha_input through plain view binding, with
 * no data binding variables or dirty flags. inflate creates the layout and hands its root to bind,
 * which finds each required child by id and builds the holder through the constructor; getRoot
 * returns that root. Several fields have names unlike their ids, such as btnBack from
 * R.id.btn_input_back and nextButton from R.id.captcha_next, so this mapping lives only in bind.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elradex.login.common.view.CPnowSecureCodeEditText;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

import cn.com.elradex.login.captcha.R;
/**
 * Every field is set once by the constructor and never changes afterwards.
 */
public final class LoginFragmentCaptchaInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CPnowSecureCodeEditText etSecureCode;

  @NonNull
  public final StateConstraintLayout stateLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView captchaAgain;

  @NonNull
  public final TextView nextButton;

  /**
   * The constructor stores its arguments as given; bind is the path that ensures none of them is
   * null.
   */
  public LoginFragmentCaptchaInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView tvTitle,
      @NonNull CPnowSecureCodeEditText etSecureCode, @NonNull StateConstraintLayout stateLayout,
      @NonNull LinearLayout llContainer, @NonNull UiKitLoadingView loadingView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvHint, @NonNull RelativeLayout rlInput,
      @NonNull TextView captchaAgain, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.etSecureCode = etSecureCode;
    this.stateLayout = stateLayout;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.tvSubtitle = tvSubtitle;
    this.tvHint = tvHint;
    this.rlInput = rlInput;
    this.captchaAgain = captchaAgain;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so the result is always the layout's own root, then adds it
   * by hand; a non-null parent still supplies layout parameters. With attachToParent true the
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LoginFragmentCaptchaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment_captcha_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The returned binding always has all eleven children non-null. If two views are missing, only
   * the one looked up earlier is named in the exception.
   */
  @NonNull
  public static LoginFragmentCaptchaInputBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_input_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_secure_code;
      CPnowSecureCodeEditText etSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (etSecureCode == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.input_loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_input_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_input_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.captcha_again;
      TextView captchaAgain = ViewBindings.findChildViewById(rootView, id);
      if (captchaAgain == null) {
        break missingId;
      }

      id = R.id.captcha_next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type throws a
      // ClassCastException even when every child was found.
      return new LoginFragmentCaptchaInputBinding((ConstraintLayout) rootView, btnBack, tvTitle,
          etSecureCode, stateLayout, llContainer, loadingView, tvSubtitle, tvHint, rlInput,
          captchaAgain, nextButton);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // R.id.captcha_again, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
