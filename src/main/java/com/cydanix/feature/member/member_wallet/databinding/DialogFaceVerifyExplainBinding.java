/*
 * View binding for the face-verify explanation dialog. It holds the root layout plus the close
 * icon, confirm text, body text and header. bind looks up the four required children by id and
 * throws, naming the first one that is missing. inflate inflates the layout, optionally attaches
 * it, and hands it to bind.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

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
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogFaceVerifyExplainBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final StateTextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView headerText;

  public DialogFaceVerifyExplainBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull StateTextView confirmText,
      @NonNull TextView contentText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceVerifyExplainBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so the throw after the block reports the view that
    // failed.
    int id;
    // Breaking out skips the constructor call; the return is reached only when all four lookups
    // succeed.
    missingId: {
      id = R.id.CLOSE_IMAGE;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.CONFIRM_TEXT;
      StateTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.CONTENT_TEXT;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.HEADER_TEXT;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // rootView must be a StateConstraintLayout, or this cast throws ClassCastException.
      return new DialogFaceVerifyExplainBinding((StateConstraintLayout) rootView, closeImage,
          confirmText, contentText, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFaceVerifyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so it gets layout params, but not attached. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_face_verify_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
