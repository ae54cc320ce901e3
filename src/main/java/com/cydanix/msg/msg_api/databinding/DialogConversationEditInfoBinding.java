/*
 * Binds the views of a conversation info editing dialog to typed fields: an input field, clear and
 * close icons, a confirm area, two dividers and four TextViews. inflate builds the layout and
 * passes its root to bind. bind casts the root first and then looks up ten children by id in field
 * order. The binding is returned only when every child exists; otherwise the first missing id is
 * reported through a NullPointerException.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class DialogConversationEditInfoBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final StateConstraintLayout confirmLayout;

  /**
   * Typed as plain View, so whatever view type the layout places under this id is accepted;
   * dividerBottom works the same way.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given; bind passes the root for both rootView and rootLayout.
   */
  public DialogConversationEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull EditText inputText,
      @NonNull ImageView clearImage, @NonNull ImageView closeImage,
      @NonNull StateConstraintLayout confirmLayout, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull TextView hintText, @NonNull TextView confirmText,
      @NonNull TextView cancelText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.inputText = inputText;
    this.clearImage = clearImage;
    this.closeImage = closeImage;
    this.confirmLayout = confirmLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.hintText = hintText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root itself, the view bind
    // expects, while parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_conversation_edit_info, parent, false);
    // Adds the root to parent only on request, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on a root that is not a ConstraintLayout, since the cast happens before any lookup.
   */
  @NonNull
  public static DialogConversationEditInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first: a wrong root type throws ClassCastException before any id is checked. id is
      // still unset at this point, but every break happens after an assignment, so the exception
      // path always has a value.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Each lookup below sets id before searching, so a null result breaks out with id naming
      // that view.
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      StateConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootLayout appears twice, for the rootView and rootLayout parameters, in constructor
      // order.
      return new DialogConversationEditInfoBinding(rootLayout, rootLayout, inputText,
          clearImage, closeImage, confirmLayout, dividerTop, dividerBottom, hintText, confirmText,
          cancelText, titleText);
    }
    // For example, if hint_text is absent, the six lookups before it succeeded, id holds
    // R.id.hint_text, and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partial binding, so callers never receive a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
