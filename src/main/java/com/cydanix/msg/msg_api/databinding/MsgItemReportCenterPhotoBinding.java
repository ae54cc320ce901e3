/*
 * Binds a photo cell with a LinearLayout root that holds a CardView preview, a RelativeLayout add
 * area, and add, delete and photo images. inflate creates the cell from
 * msg_item_report_center_photo and passes it to bind. bind resolves the five children in field
 * order and, if any lookup fails, throws naming the first absent id.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgItemReportCenterPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView layoutPreview;

  @NonNull
  public final ImageView imAdd;

  @NonNull
  public final ImageView imDel;

  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final ImageView imPhoto;

  public MsgItemReportCenterPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutPreview, @NonNull ImageView imAdd, @NonNull ImageView imDel,
      @NonNull RelativeLayout layoutAdd, @NonNull ImageView imPhoto) {
    this.rootView = rootView;
    this.layoutPreview = layoutPreview;
    this.imAdd = imAdd;
    this.imDel = imDel;
    this.layoutAdd = layoutAdd;
    this.imPhoto = imPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemReportCenterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated root as the return value;
    // parent, if given, is still used to create the root's layout parameters.
    View root = inflater.inflate(R.layout.msg_item_report_center_photo, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemReportCenterPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with layoutPreview and imAdd present but imDel absent, the third lookup returns
    // null while id holds imDel. layoutAdd and imPhoto are then not searched, and the message
    // names imDel.
    missingId: {
      id = R.id.layoutPreview;
      CardView layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.imAdd;
      ImageView imAdd = ViewBindings.findChildViewById(rootView, id);
      if (imAdd == null) {
        break missingId;
      }

      id = R.id.imDel;
      ImageView imDel = ViewBindings.findChildViewById(rootView, id);
      if (imDel == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.imPhoto;
      ImageView imPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imPhoto == null) {
        break missingId;
      }

      return new MsgItemReportCenterPhotoBinding((LinearLayout) rootView, layoutPreview, imAdd,
          imDel, layoutAdd, imPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
