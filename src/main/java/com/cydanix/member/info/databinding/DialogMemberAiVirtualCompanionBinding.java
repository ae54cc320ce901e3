/*
 * Holds typed references to the root and four child views of a dialog layout. inflate creates the
 * view tree unattached and passes it to bind, which finds each child by id in a fixed order and
 * builds the holder. If any child is absent, no holder is created and a NullPointerException is
 * thrown instead.
 */
package com.cydanix.member.info.databinding;

import com.cydanix.member.info.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class DialogMemberAiVirtualCompanionBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  public DialogMemberAiVirtualCompanionBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull TextView titleText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberAiVirtualCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters; with attachToParent
    // true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_member_ai_virtual_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberAiVirtualCompanionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the id that was not
    // found, which the error path then uses.
    missingId: {
      id = R.id.IMAGE_LEFT;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.IMAGE_RIGHT;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.TITLE_TEXT;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.CONTENT_TEXT;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast to StateConstraintLayout, so a root of another view class throws
      // ClassCastException here.
      return new DialogMemberAiVirtualCompanionBinding((StateConstraintLayout) rootView, imageLeft,
          imageRight, titleText, contentText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
