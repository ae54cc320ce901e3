/*
 * Holds typed references to the views of the kickout-with-reason dialog, so callers can reach them
 * without repeated lookups. inflate builds the view tree from
 * DranolorApiLayouts.dialogKickoutWithReason, optionally adds it to a parent, and passes the root
 * to bind. bind looks up the ten required children by id in field order and builds the instance.
 * If any lookup fails it throws rather than returning a partly filled binding, so every field of a
 * constructed instance is non-null. The root must be a StateConstraintLayout because bind casts
 * it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiLayouts;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogKickoutWithReasonBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type means the inflated layout's root view must be a
   * StateConstraintLayout.
   */
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final StateTextView confirmButton;

  @NonNull
  public final StateTextView cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  public DialogKickoutWithReasonBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull EditText reasonInput,
      @NonNull ImageView closeIcon, @NonNull ImageView iconImage, @NonNull RecyclerView reasonList,
      @NonNull StateTextView confirmButton, @NonNull StateTextView cancelButton,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.reasonInput = reasonInput;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.reasonList = reasonList;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKickoutWithReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and uses parent, when
    // given, only for layout parameters. Passing true would return parent instead, and bind would
    // get parent rather than this layout.
    View root = inflater.inflate(DranolorApiLayouts.dialogKickoutWithReason, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickoutWithReasonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each lookup breaks out of this block on null, which skips the return and falls through to
    // the exception. For example, if containerLayout is found but reasonInput is not, id still
    // equals DranolorApiResourceIds.reasonInput when the message is built.
    missingId: {
      id = DranolorApiResourceIds.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.reasonInput;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.confirmButton;
      StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.cancelButton;
      StateTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a StateConstraintLayout.
      return new DialogKickoutWithReasonBinding((StateConstraintLayout) rootView, containerLayout,
          reasonInput, closeIcon, iconImage, reasonList, confirmButton, cancelButton, titleText,
          messageText, subtitleText);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
