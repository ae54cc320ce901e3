/*
 * Binds a withdraw-record row to typed fields. The row's root is a LinearLayout. bind finds seven
 * required views by id in order and stops at the first one that is missing. The constructor stores
 * those views and then searches the root's tree for four more. Those four are not checked by bind.
 */
package com.quararo.game.game_redpackage.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


/** View binding class. */
public final class ItemWithdrawRecordListBinding implements ViewBinding {
  /**
   * The four fields declared here, up to tvStatus, are filled by a tree search in the constructor
   * rather than by bind, so a missing one never produces the missing-view exception.
   */
  @NonNull
  public final android.widget.TextView tvReceiveDate;
  @NonNull
  public final android.widget.TextView tvErrReason;
  @NonNull
  public final android.widget.ImageView ivEnsureArrowRight;
  @NonNull
  public final android.widget.TextView tvStatus;
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  public ItemWithdrawRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull StateTextView actionText, @NonNull TextView amountText,
      @NonNull TextView statusText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.tvReceiveDate = rootView.findViewById(res.R.id.tvReceiveDate);
    this.tvErrReason = rootView.findViewById(res.R.id.tvErrReason);
    this.ivEnsureArrowRight = rootView.findViewById(res.R.id.ivEnsureArrowRight);
    this.tvStatus = rootView.findViewById(res.R.id.tvStatus);
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.titleText = titleText;
    this.actionText = actionText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater only borrows parent's layout params; adding to parent
    // happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_withdraw_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so after a break id names the view that was not found;
    // with no record_amount, four lookups succeed and id ends as R.id.record_amount.
    missingId: {
      id = R.id.record_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // titleText is bound to main_text and dateText to end_text; other fields use the record_
      // ids, so the id and field names do not line up one to one.
      id = R.id.main_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.record_action;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.record_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.record_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast fixes the row's root type to LinearLayout; a different root would fail here.
      return new ItemWithdrawRecordListBinding((LinearLayout) rootView, iconImage, timeText,
          titleText, actionText, amountText, statusText, dateText);
    }
    // The missing id is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
