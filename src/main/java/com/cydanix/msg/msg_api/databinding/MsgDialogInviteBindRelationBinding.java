/*
 * Holds typed references to the four child views of the dialog_invite_bind_relation layout and its
 * ConstraintLayout root. Both entry points end in bind: inflate builds the tree first, while bind
 * takes a tree that already exists. Every child must be found, or bind throws a
 * NullPointerException that names the first missing ID.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgDialogInviteBindRelationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textThird;

  public MsgDialogInviteBindRelationBinding(@NonNull ConstraintLayout root,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull ImageView image,
      @NonNull TextView textThird) {
    this.root = root;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.image = image;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgDialogInviteBindRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that root gets layout params from parent,
    // and bind then receives the inflated root rather than parent. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_invite_bind_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogInviteBindRelationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, ready for the error message.
    int id;
    missingId: {
      // The field names do not match the layout IDs: inviteFirstText, inviteSecondText and
      // inviteThirdText fill textFirst, textSecond and textThird.
      id = R.id.inviteFirstText;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.inviteSecondText;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inviteThirdText;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new MsgDialogInviteBindRelationBinding((ConstraintLayout) rootView, textFirst,
          textSecond, image, textThird);
    }
    // getResourceName gives the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
