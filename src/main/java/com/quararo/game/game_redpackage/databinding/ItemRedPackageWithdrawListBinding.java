/*
 * Binds a withdraw list-item layout to typed fields. The layout's root is a FrameLayout holding an
 * icon and a stateful content container. inflate creates the view, and bind resolves eight
 * required views below the root in a fixed order. bind then passes all eight to the constructor,
 * which only stores them. If any one is absent, bind throws an exception that names the first id
 * it could not find, and no binding is created.
 */
package com.quararo.game.game_redpackage.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/** View binding class. */
public final class ItemRedPackageWithdrawListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final StateConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvGotoInvite;

  public ItemRedPackageWithdrawListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull StateConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull StateTextView actionText, @NonNull TextView timeText,
      @NonNull TextView amountText, @NonNull TextView statusText, @NonNull TextView tvGotoInvite) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.actionText = actionText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.tvGotoInvite = tvGotoInvite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; when attachToParent
    // is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_package_withdraw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageWithdrawListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view; if only
    // state_label were absent, the six earlier lookups succeed and id ends as R.id.state_label.
    missingId: {
      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The container is looked up as a StateConstraintLayout, so the layout must declare
      // content_layout as that type or a subtype of it.
      id = R.id.content_layout;
      StateConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // titleText reads the main_text id, while timeText and amountText read info_text and
      // amount_label; the field names do not follow the id names.
      id = R.id.main_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This is the last required view, so a layout that lacks only tv_goto_invite still fails the
      // whole bind.
      id = R.id.tv_goto_invite;
      TextView tvGotoInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoInvite == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so inflating a layout with any other root type throws
      // ClassCastException here.
      return new ItemRedPackageWithdrawListBinding((FrameLayout) rootView, iconImage, contentLayout,
          titleText, actionText, timeText, amountText, statusText, tvGotoInvite);
    }
    // The id left from the block is turned into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
