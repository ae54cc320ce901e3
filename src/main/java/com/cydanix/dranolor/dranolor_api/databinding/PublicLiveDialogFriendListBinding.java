/*
 * Gives typed access to the views of the friend list dialog layout, so callers do not look each
 * one up again. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind finds fifteen child views by id and calls the constructor only when every one of them is
 * present. If any child is absent, bind throws a NullPointerException naming that resource. The
 * finished binding holds only final references, so its state cannot change after construction.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * The binding is immutable: every field is final and the constructor sets each one once.
 */
public final class PublicLiveDialogFriendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final StateLinearLayout stateContainer;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given, with no checks; bind is the route that ensures none is null, so a
   * direct caller must supply real views in parameter order.
   */
  public PublicLiveDialogFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull LinearLayout thirdContainer, @NonNull LinearLayout fourthContainer,
      @NonNull StateLinearLayout stateContainer, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView countText,
      @NonNull TextView emptyText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.stateContainer = stateContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.emptyText = emptyText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent to inflate lets the root take layout parameters from it, while false keeps the
   * root detached; the explicit addView attaches it only on request. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static PublicLiveDialogFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView and returns null when rootView is
   * not a ViewGroup, so the root's own id never matches. A view with a matching id but a different
   * class makes the implicit cast on assignment throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static PublicLiveDialogFriendListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. Java's
    // definite-assignment rule means any added check must set id before its break. Lookups follow
    // field order, so if firstImage and titleText are both absent, only firstImage's id is
    // reported.
    missingId: {
      id = DranoLorApiConstants.friend_list_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_third_container;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_fourth_container;
      LinearLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_state_container;
      StateLinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.friend_list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here, after every lookup has passed. Arguments must follow the
      // constructor's parameter order, since many neighbouring parameters share a type and a swap
      // would still compile.
      return new PublicLiveDialogFriendListBinding((LinearLayout) rootView, firstImage,
          secondImage, thirdImage, fourthImage, firstContainer, secondContainer, thirdContainer,
          fourthContainer, stateContainer, refreshLayout, recyclerView, countText, emptyText,
          subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
