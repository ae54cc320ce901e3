/*
 * Holds typed references to the invite-add-partner center dialog's views: a FrameLayout root, an
 * avatar, two StateButtons and two TextViews. inflate inflates the layout and hands the result to
 * bind. bind finds the five children by id one after another and constructs the binding only after
 * every lookup succeeds. A miss ends in a NullPointerException naming that view's resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class DranoLorDialogInviteAddPartnerCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final StateButton button;

  @NonNull
  public final StateButton secondButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView secondTextView;

  public DranoLorDialogInviteAddPartnerCenterBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull StateButton button,
      @NonNull StateButton secondButton, @NonNull TextView textView,
      @NonNull TextView secondTextView) {
    this.root = rootView;
    this.avatarView = avatarView;
    this.button = button;
    this.secondButton = secondButton;
    this.textView = textView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static DranoLorDialogInviteAddPartnerCenterBinding bind(@NonNull View rootView) {
    // Each nested check guards the next lookup and keeps id at the most recent id tried. For
    // example, when the avatar and first button are found but dialog_second_button is absent, id
    // still equals dialog_second_button at the throw.
    int id = DranoLorApiIds.partner_avatar_view;
    UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
    if (avatarView != null) {
      id = DranoLorApiIds.dialog_first_button;
      StateButton button = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
        id = DranoLorApiIds.dialog_second_button;
        StateButton secondButton = (StateButton) ViewBindings.findChildViewById(rootView, id);
        if (secondButton != null) {
          id = DranoLorApiIds.partner_text_view;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textView != null) {
            id = DranoLorApiIds.partner_second_text_view;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView != null) {
              // The root is cast to FrameLayout only here, after all children are found, so a root
              // of another type surfaces as a ClassCastException only for a layout whose children
              // all bind.
              return new DranoLorDialogInviteAddPartnerCenterBinding((FrameLayout) rootView,
                  avatarView, button, secondButton, textView, secondTextView);
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static DranoLorDialogInviteAddPartnerCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply layout params, and adding happens below. So attachToParent
    // true needs a non-null parent, and bind runs on the view whether or not it was attached.
    View root = inflater.inflate(DranoLorApiLayouts.friend_live_dialog_invite_add_partner_center,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

}
