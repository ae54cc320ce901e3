/*
 * Binds the views of the secure-code login layout to typed fields so callers can use them without
 * repeated id lookups. inflate builds the view tree and hands it to bind, which finds each
 * required child by id and builds the binding. If any child is missing, bind fails with the
 * resource name of the first id it could not find. getRoot returns the RelativeLayout that bind
 * was given.
 */
package cn.com.elradex.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elradex.login.common.R;
/**
 * Holds one final reference per required child view, plus the root; every field is filled once in
 * the constructor and never reassigned.
 */
public final class LoginViewSecureCodeCpnowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameMiddle;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameExtra;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout codeRow;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  @NonNull
  public final TextView textQuaternary;

  public LoginViewSecureCodeCpnowBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout frameTop, @NonNull FrameLayout frameMiddle,
      @NonNull FrameLayout frameBottom, @NonNull FrameLayout frameExtra,
      @NonNull EditText codeInput, @NonNull LinearLayout codeRow, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull TextView textTertiary,
      @NonNull TextView textQuaternary) {
    this.rootLayout = rootLayout;
    this.frameTop = frameTop;
    this.frameMiddle = frameMiddle;
    this.frameBottom = frameBottom;
    this.frameExtra = frameExtra;
    this.codeInput = codeInput;
    this.codeRow = codeRow;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.textQuaternary = textQuaternary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginViewSecureCodeCpnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params come from parent but the view is added only
    // on request; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.login_view_secure_code_cpnow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewSecureCodeCpnowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id holding the first
    // missing view; the lookups run in field order, so that order decides which missing id is
    // reported.
    missingId: {
      id = R.id.frame_top;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.frame_middle;
      FrameLayout frameMiddle = ViewBindings.findChildViewById(rootView, id);
      if (frameMiddle == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.frame_extra;
      FrameLayout frameExtra = ViewBindings.findChildViewById(rootView, id);
      if (frameExtra == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_row;
      LinearLayout codeRow = ViewBindings.findChildViewById(rootView, id);
      if (codeRow == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.text_tertiary;
      TextView textTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      id = R.id.text_quaternary;
      TextView textQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (textQuaternary == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout; any other root type
      // throws ClassCastException here rather than a missing-id error.
      return new LoginViewSecureCodeCpnowBinding((RelativeLayout) rootView, frameTop, frameMiddle,
          frameBottom, frameExtra, codeInput, codeRow, textPrimary, textSecondary, textTertiary,
          textQuaternary);
    }
    // Converts the numeric id left by the failed step into its resource name, for example the name
    // of frame_middle when that lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
