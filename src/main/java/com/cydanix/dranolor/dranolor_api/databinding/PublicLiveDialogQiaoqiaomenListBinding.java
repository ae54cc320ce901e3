/*
 * Binds the public_live_dialog_qiaoqiaomen_list layout to typed fields for its background image,
 * RecyclerView and title text. inflate creates the view tree and passes it to bind. bind looks up
 * the three children in order and either returns a binding whose fields are all set, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

public final class PublicLiveDialogQiaoqiaomenListBinding implements ViewBinding {
  /**
   * This is cast in bind only after all three children are found, so a root of another type throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final StateRelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  public PublicLiveDialogQiaoqiaomenListBinding(@NonNull StateRelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RecyclerView listView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public StateRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogQiaoqiaomenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // params; addView on parent follows only when attachToParent is true, so parent must not be
    // null then.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_qiaoqiaomen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogQiaoqiaomenListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so a break leaves id naming the missing view. If
      // recycler_view is absent, the message names it and text_title is never checked.
      id = DranoLorApiConstants.image_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recycler_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PublicLiveDialogQiaoqiaomenListBinding((StateRelativeLayout) rootView,
          backgroundImage, listView, titleText);
    }
    // Only a break reaches this point. The id left by the failed step becomes its resource name in
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
