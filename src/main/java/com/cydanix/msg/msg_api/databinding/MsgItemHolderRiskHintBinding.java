/*
 * Maps the children of one message item layout onto typed fields: a footer text, a message text, a
 * nested ConstraintLayout, a LinearLayout and a title text. bind resolves them under the given
 * root by resource id, failing fast with an exception that names the first id not found, and
 * passes them to the constructor, which stores them for the holder that owns the item.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgItemHolderRiskHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor's parameter order (footer, message, detail, action, title) is not the field
   * order; bind passes arguments in this parameter order, and direct callers must do the same.
   */
  public MsgItemHolderRiskHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerText, @NonNull TextView messageText,
      @NonNull ConstraintLayout detailLayout, @NonNull LinearLayout actionLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.actionLayout = actionLayout;
    this.detailLayout = detailLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderRiskHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The message and title fields are filled from ids carrying a hint prefix, so a layout must
      // use those ids rather than ones matching the field names.
      id = R.id.hintMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.hintTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, the same type as detailLayout, and must be
      // one or the cast throws ClassCastException.
      return new MsgItemHolderRiskHintBinding((ConstraintLayout) rootView, footerText, messageText,
          detailLayout, actionLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
