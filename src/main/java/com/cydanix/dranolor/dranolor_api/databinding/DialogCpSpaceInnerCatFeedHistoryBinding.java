/*
 * Binds a dialog layout holding two images, a refresh container, a list and two texts to one
 * object with final fields. inflate() creates the view tree and passes it to bind(), which looks
 * up all six required children by ID. bind() returns a binding only when every child exists; on
 * the first miss it throws, naming that ID.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public final class DialogCpSpaceInnerCatFeedHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Assigns the references as given, with no null checks. bind() is the path that guarantees they
   * are all present.
   */
  public DialogCpSpaceInnerCatFeedHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSpaceInnerCatFeedHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view rather than the parent, so bind() receives
    // the layout's own root. The parent is still used to size it.
    View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.R.layout.dialog_cp_space_inner_cat_feed_history, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpSpaceInnerCatFeedHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this block with id still holding the missing ID. That leaves the single
    // exception path below.
    missingId: {
      id = com.cydanix.dranolor.dranolor_api.R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // firstText is filled from feed_history_text and secondText from last_text. The field names
      // do not match the IDs, so map them by this code.
      id = com.cydanix.dranolor.dranolor_api.R.id.feed_history_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.last_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new DialogCpSpaceInnerCatFeedHistoryBinding((ConstraintLayout) rootView, firstImage,
          secondImage, refreshLayout, recyclerView, firstText, secondText);
    }
    // Only the first missing ID in lookup order appears in the message, resolved to its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
