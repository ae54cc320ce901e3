/*
 * Binds a dialog layout whose root is a StateRelativeLayout holding a name EditText, a confirm
 * button, two icons, two nested RelativeLayouts, two plain views and a switch. inflate produces
 * the tree and delegates to bind, which resolves nine required children in a fixed order. It
 * either returns the fully populated binding or throws with the resource name of the first child
 * that is missing. Every field is final and non-null once construction succeeds, so callers need
 * no null checks.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSwitchButton;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

public final class PublicLiveDialogEditRoomNameBinding implements ViewBinding {
  @NonNull
  public final StateRelativeLayout rootView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final UiKitSwitchButton switchButton;

  /**
   * Stores references only; bind is the path that guarantees every argument was found in the same
   * tree.
   */
  public PublicLiveDialogEditRoomNameBinding(@NonNull StateRelativeLayout rootView,
      @NonNull View separatorView, @NonNull StateButton confirmButton,
      @NonNull EditText nameEditText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout,
      @NonNull View dividerView, @NonNull UiKitSwitchButton switchButton) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.confirmButton = confirmButton;
    this.nameEditText = nameEditText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.dividerView = dividerView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public StateRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogEditRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from DranolorApiResourceIds while the child ids come from
    // DranoLorApiConstants, and both must match the same layout for bind to succeed.
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogEditRoomName, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogEditRoomNameBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing child view.
    missingId: {
      id = DranoLorApiConstants.separatorViewId;
      // separatorView and dividerView are plain View, so only the presence of their ids is
      // checked, not their type.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // This binding reads roomNameConfirmButtonId, not the confirmButtonId used by the edit-topic
      // binding, so the button in this layout must carry that id.
      id = DranoLorApiConstants.roomNameConfirmButtonId;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.nameEditTextId;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // leftIcon is found by firstIconId and rightIcon by secondIconId; the constant, not the
      // field name, decides which view lands in each field.
      id = DranoLorApiConstants.firstIconId;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondIconId;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstLayoutId;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondLayoutId;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.dividerViewId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.switchButtonId;
      UiKitSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root cast assumes a StateRelativeLayout; another root type throws ClassCastException
      // here even after all nine lookups succeed.
      return new PublicLiveDialogEditRoomNameBinding((StateRelativeLayout) rootView, separatorView,
          confirmButton, nameEditText, leftIcon, rightIcon, firstLayout, secondLayout, dividerView,
          switchButton);
    }
    // Example: if only switchButton is absent, eight checks pass and the ninth breaks with id
    // equal to switchButtonId, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
