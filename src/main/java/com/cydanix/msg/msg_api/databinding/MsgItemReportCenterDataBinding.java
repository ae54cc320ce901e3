/*
 * Binds a report-reason row with a RelativeLayout root, a check image and a CheckedTextView for
 * the reason; layoutItem is the root itself. inflate builds the row from the
 * msg_item_report_center_data layout and hands it to bind, which finds the two children or throws.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgItemReportCenterDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imCheck;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final CheckedTextView tvReason;

  public MsgItemReportCenterDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imCheck, @NonNull RelativeLayout layoutItem,
      @NonNull CheckedTextView tvReason) {
    this.rootView = rootView;
    this.imCheck = imCheck;
    this.layoutItem = layoutItem;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemReportCenterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false makes the returned view the layout root, not the
    // parent. parent is still passed so the root's layout parameters can be created from it.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.msg_item_report_center_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemReportCenterDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imCheck;
      ImageView imCheck = ViewBindings.findChildViewById(rootView, id);
      if (imCheck == null) {
        break missingId;
      }

      // layoutItem is the root view cast to RelativeLayout, not a searched child, so it is the
      // same object as rootView.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.tvReason;
      CheckedTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new MsgItemReportCenterDataBinding((RelativeLayout) rootView, imCheck, layoutItem,
          tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
