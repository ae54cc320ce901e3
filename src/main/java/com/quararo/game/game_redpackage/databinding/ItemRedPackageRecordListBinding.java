/*
 * Binds a three-text list-item layout to typed fields. inflate creates the view tree, and bind
 * looks up three required TextViews below its root. bind stops at the first view it cannot find
 * and reports that view by name. The root is cast to ConstraintLayout, so the layout must use one.
 */
package com.quararo.game.game_redpackage.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/** View binding class. */
public final class ItemRedPackageRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  public ItemRedPackageRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeText, @NonNull TextView amountText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the item parent-aware layout params
    // without adding it; adding happens only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_red_package_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is reassigned before every lookup, so after a break it still identifies the
    // first TextView that was not found.
    missingId: {
      id = R.id.time_label;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The field named amountText is bound to the view with id main_text; keep this mapping when
      // renaming ids in the layout.
      id = R.id.main_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The constructor only stores the references, so any later change to the layout's ids must
      // be mirrored in the lookups above.
      return new ItemRedPackageRecordListBinding((ConstraintLayout) rootView, timeText, amountText,
          statusText);
    }
    // Resolving the id to its resource name makes the message readable, for example naming
    // end_text instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
