/*
 * Typed access to the quick-login dialog layout: the phone number text, the two buttons, the
 * privacy checkbox and the agreement text view. inflate builds the tree and calls bind. bind
 * treats the root itself as layoutRoot, then looks up the five children in a fixed order and
 * throws with the first missing id's name.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elradex.login.api.R;
import cn.com.elradex.login.api.view.PrivacyAgreementTextView;

/** View binding of R.layout.login_dialog_quick: the one-click login's number, buttons and agreement line. */
public final class LoginDialogQuickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView buttonQuickLogin;

  @NonNull
  public final TextView buttonChangePhone;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final PrivacyAgreementTextView tvPrivacy;

  private LoginDialogQuickBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView textPhoneNumber, @NonNull TextView buttonQuickLogin,
      @NonNull TextView buttonChangePhone, @NonNull CheckBox cbPrivacy,
      @NonNull PrivacyAgreementTextView tvPrivacy) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.textPhoneNumber = textPhoneNumber;
    this.buttonQuickLogin = buttonQuickLogin;
    this.buttonChangePhone = buttonChangePhone;
    this.cbPrivacy = cbPrivacy;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate overload, so callers always pass a parent and an attach flag; when
    // attaching, parent must be non-null, and adding by hand keeps the parent's layout params.
    View root = inflater.inflate(R.layout.login_dialog_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogQuickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as layoutRoot, so both fields refer to the same view; a root of another
      // type throws ClassCastException here, before any lookup.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.text_phone_number;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null if rootView is not a ViewGroup.
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.button_quick_login;
      TextView buttonQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuickLogin == null) {
        break missingId;
      }

      id = R.id.button_change_phone;
      TextView buttonChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePhone == null) {
        break missingId;
      }

      // The checkbox is looked up before the agreement text, so if both are missing only
      // cb_privacy is named.
      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      PrivacyAgreementTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new LoginDialogQuickBinding((ConstraintLayout) rootView, layoutRoot, textPhoneNumber,
          buttonQuickLogin, buttonChangePhone, cbPrivacy, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
