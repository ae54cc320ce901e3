/*
 * Binds a seven-day withdraw list-item layout to typed fields. The root is a FrameLayout. bind
 * finds seven required views in order, from the icon to the info text, and stops at the first id
 * it cannot find. The constructor stores those views and also searches the root's tree itself for
 * two more text views. inflate is the usual entry point and always goes through bind.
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

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/** View binding class. */
public final class ItemRedPackageWithdrawSevenDayListBinding implements ViewBinding {
  /**
   * tvDesc and tvGotoInvite are filled in the constructor by a tree search of the root, not by
   * bind, so a layout missing them does not trigger the missing-view exception.
   */
  @NonNull
  public final android.widget.TextView tvDesc;
  @NonNull
  public final android.widget.TextView tvGotoInvite;
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final StateLinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView statusText;

  public ItemRedPackageWithdrawSevenDayListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull StateLinearLayout contentLayout,
      @NonNull View dividerView, @NonNull TextView dayText, @NonNull TextView amountText,
      @NonNull StateTextView actionText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.tvDesc = rootView.findViewById(res.R.id.tvDesc);
    this.tvGotoInvite = rootView.findViewById(res.R.id.tvGotoInvite);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.dayText = dayText;
    this.amountText = amountText;
    this.actionText = actionText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageWithdrawSevenDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the item joins
    // parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_red_package_withdraw_seven_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageWithdrawSevenDayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id ahead of each lookup means a break carries the first missing id out of the block;
    // with no divider_view, for example, bind exits after three lookups.
    missingId: {
      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // content_layout must be a StateLinearLayout in this layout, since the found view is
      // assigned to that type.
      StateLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // amountText is bound to main_text and statusText to info_text; the fields are named for
      // their role, not for the ids.
      id = R.id.main_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.action_button;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The FrameLayout cast makes the layout's root type a requirement of this binding.
      return new ItemRedPackageWithdrawSevenDayListBinding((FrameLayout) rootView, iconImage,
          contentLayout, dividerView, dayText, amountText, actionText, statusText);
    }
    // getResourceName turns the id into its full package:type/entry name so the failure names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
