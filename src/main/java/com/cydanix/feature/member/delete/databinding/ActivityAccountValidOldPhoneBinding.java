/*
 * Binds the activity_account_valid_old_phone layout, which has a LinearLayout root, to fifteen
 * child views. These are two EditText inputs with clear icons and containers, two separators, a
 * title bar and several labels. inflate creates the view tree and passes its root to bind. bind
 * looks up every id in a fixed order and either builds the binding or throws for the first one not
 * found. Its fields and id set match ActivityAccountPhoneChangeBinding but are bound against a
 * different layout. Field names do not track ids: submitButton is the CONFIRM_BUTTON view,
 * clearPhoneIcon is the ICON_IMAGE view and titleLayout is the RELATIVE_LAYOUT view.
 */
package com.cydanix.feature.member.delete.databinding;

import com.cydanix.feature.member.delete.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityAccountValidOldPhoneBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final ImageView clearCodeIcon;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView errorText;

  /**
   * Assigns each argument unchecked. bind guarantees non-null views, so a direct caller must
   * supply non-null views in this exact order.
   */
  public ActivityAccountValidOldPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitButton, @NonNull EditText phoneEdit, @NonNull EditText codeEdit,
      @NonNull ImageView clearPhoneIcon, @NonNull ImageView clearCodeIcon,
      @NonNull View separatorTop, @NonNull View separatorBottom,
      @NonNull RelativeLayout phoneLayout, @NonNull RelativeLayout codeLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull TextView hintText, @NonNull TextView countdownText, @NonNull TextView tipText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.clearPhoneIcon = clearPhoneIcon;
    this.clearCodeIcon = clearCodeIcon;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.countdownText = countdownText;
    this.tipText = tipText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountValidOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent. Attaching is then
    // done by hand, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_account_valid_old_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountValidOldPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run from CONFIRM_BUTTON down to ERROR_TEXT. For example, if only ERROR_TEXT is
    // absent, all fourteen earlier views are found before the final break leaves id at ERROR_TEXT,
    // and the exception names that resource.
    missingId: {
      id = R.id.CONFIRM_BUTTON;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.PHONE_EDIT;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.CODE_EDIT;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.ICON_IMAGE;
      ImageView clearPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneIcon == null) {
        break missingId;
      }

      id = R.id.CLEAR_CODE_ICON;
      ImageView clearCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearCodeIcon == null) {
        break missingId;
      }

      id = R.id.SEPARATOR_TOP;
      // Typed as plain View, so any view class under SEPARATOR_TOP satisfies the lookup. Only its
      // presence matters.
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.SEPARATOR_BOTTOM;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.PHONE_LAYOUT;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.CODE_LAYOUT;
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.RELATIVE_LAYOUT;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.TITLE_TEXT;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.HINT_TEXT;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.COUNTDOWN_TEXT;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.TIP_TEXT;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.ERROR_TEXT;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups have succeeded. The cast still throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityAccountValidOldPhoneBinding((LinearLayout) rootView, submitButton,
          phoneEdit, codeEdit, clearPhoneIcon, clearCodeIcon, separatorTop, separatorBottom,
          phoneLayout, codeLayout, titleLayout, titleText, hintText, countdownText, tipText,
          errorText);
    }
    // id still holds the lookup that failed. getResourceName expands it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
