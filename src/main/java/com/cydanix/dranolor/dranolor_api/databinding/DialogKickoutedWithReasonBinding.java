/*
 * Binds the views of the layout DranolorApiLayouts.dialogKickoutedWithReason into final fields.
 * inflate builds the view tree and passes its root to bind, which finds eight required children by
 * id and constructs the instance, or throws an exception naming the first id it could not find. It
 * has no cancel button or subtitle field. confirmButton and messageText are looked up under the
 * kickoutedConfirmButton and kickoutedMessageText ids. The root is cast to StateConstraintLayout,
 * so the layout must use that class at the top.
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

public final class DialogKickoutedWithReasonBinding implements ViewBinding {
  /**
   * Returned by getRoot. The inflated root must be a StateConstraintLayout for bind to succeed.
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
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public DialogKickoutedWithReasonBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull EditText reasonInput,
      @NonNull ImageView closeIcon, @NonNull ImageView iconImage, @NonNull RecyclerView reasonList,
      @NonNull StateTextView confirmButton, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.reasonInput = reasonInput;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.reasonList = reasonList;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKickoutedWithReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent, while still
    // taking layout parameters from parent when one is given.
    View root = inflater.inflate(DranolorApiLayouts.dialogKickoutedWithReason, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickoutedWithReasonBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error message below names the first view that
    // came back null.
    int id;
    // A null result at any step breaks out here and jumps past the return to the exception. Steps
    // run in field order, so a missing reasonList is reported only if containerLayout,
    // reasonInput, closeIcon and iconImage were all found.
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

      // The field is filled from the kickoutedConfirmButton id. The layout must keep that id, or
      // bind throws at this step.
      id = DranolorApiResourceIds.kickoutedConfirmButton;
      StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.subtitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.kickoutedMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned views. The cast fails with ClassCastException
      // if the root is some other class.
      return new DialogKickoutedWithReasonBinding((StateConstraintLayout) rootView, containerLayout,
          reasonInput, closeIcon, iconImage, reasonList, confirmButton, titleText, messageText);
    }
    // Converts the failing numeric id to its resource name for the message. This throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
