/*
 * Holds direct references to the views of the captcha input layout so callers avoid repeated id
 * lookups. inflate builds the view tree and hands it to bind. bind looks up each of the eleven
 * required child views by id. It either returns a binding holding all of them plus the root, or
 * throws naming the first id it could not find. The binding keeps no state beyond these final
 * references.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;

import cn.com.elradex.login.captcha.R;
public final class LoginFragmentCaptchaInputTouristBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this same instance, and bind casts the view it receives to
   * this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  /**
   * Only stores the given references and does no lookups or checks of its own; bind is the path
   * that verifies every view exists.
   */
  public LoginFragmentCaptchaInputTouristBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView hintText, @NonNull EditText captchaInput,
      @NonNull ImageView closeImage, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout buttonLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull Button submitButton, @NonNull TextView messageText, @NonNull TextView titleText,
      @NonNull ImageView backImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.hintText = hintText;
    this.captchaInput = captchaInput;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.loadingView = loadingView;
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.backImage = backImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentCaptchaInputTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated unattached so that root is the layout's own top view rather than
    // parent; it is then added by hand, which requires parent to be non-null whenever attachToRoot
    // is true.
    View root = inflater.inflate(R.layout.login_fragment_captcha_input_tourist, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentCaptchaInputTouristBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after any break, it still holds the id of the
    // view that was not found.
    int id;
    // Checks run in a fixed order and stop at the first absent view, so only that one is reported
    // even if several are missing; the block is never left normally because the success path
    // returns.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.captcha_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.captcha_input;
      EditText captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.captcha_close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.captcha_loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.captcha_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.captcha_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new LoginFragmentCaptchaInputTouristBinding((ConstraintLayout) rootView, backButton,
          hintText, captchaInput, closeImage, contentLayout, buttonLayout, loadingView, submitButton,
          messageText, titleText, backImage);
    }
    // getResourceName turns the numeric id into its resource name, so a missing back button is
    // reported by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
