/*
 * Binds the teen-reminder dialog layout: inflate builds the tree and hands it to bind, which looks
 * up five children by id and wraps them with the ConstraintLayout root in one immutable holder, or
 * throws naming the first id it could not find.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogTeenRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateConstraintLayout layoutContent;

  @NonNull
  public final StateTextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvButton;

  public DialogTeenRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateConstraintLayout layoutContent, @NonNull StateTextView btnConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself; it is added to
    // parent afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_teen_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      StateConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      StateTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The field tvTitle is filled from the view with id tv_header, so the layout must keep that
      // id on this view rather than tv_title.
      id = R.id.tv_header;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Likewise tvButton is taken from id tv_subtitle; field and id names differ, so trace this
      // view by its id.
      id = R.id.tv_subtitle;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or a subclass of it, otherwise this cast throws
      // ClassCastException before any binding exists.
      return new DialogTeenRemindBinding((ConstraintLayout) rootView, layoutContent, btnConfirm,
          tvTitle, tvMessage, tvButton);
    }
    // Reached only after a break; id still holds the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
