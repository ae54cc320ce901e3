/*
 * Binds the change-room-type dialog layout to typed fields: a create button, a close icon, a sub
 * layout, two category lists and a category container, with the root kept as a
 * StateRelativeLayout. inflate creates the view from the dialog layout, optionally adds it to
 * parent, then calls bind. bind looks up six ids in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names it. Every field is final and set once in the
 * constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

public final class PublicLiveDialogChangeRoomTypeBinding implements ViewBinding {
  @NonNull
  public final StateRelativeLayout root;

  @NonNull
  public final StateButton createRoomButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout subExtLayout;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final RecyclerView firstCategoryRecycler;

  @NonNull
  public final StateLinearLayout categoryContainer;

  public PublicLiveDialogChangeRoomTypeBinding(@NonNull StateRelativeLayout root,
      @NonNull StateButton createRoomButton, @NonNull ImageView closeButton,
      @NonNull LinearLayout subExtLayout, @NonNull RecyclerView categoryRecycler,
      @NonNull RecyclerView firstCategoryRecycler,
      @NonNull StateLinearLayout categoryContainer) {
    this.root = root;
    this.createRoomButton = createRoomButton;
    this.closeButton = closeButton;
    this.subExtLayout = subExtLayout;
    this.categoryRecycler = categoryRecycler;
    this.firstCategoryRecycler = firstCategoryRecycler;
    this.categoryContainer = categoryContainer;
  }

  @Override
  @NonNull
  public StateRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublicLiveDialogChangeRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false picks up its layout parameters without attaching.
    // addView below attaches only when attachToParent is true, and binding follows.
    View root = inflater.inflate(R.layout.public_live_dialog_change_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogChangeRoomTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The checks run btn_create_room, iv_close, ll_sub_ext, rv_category, rv_first_category, then
      // sll_category_container. findViewById searches rootView and all its descendants, so a match
      // anywhere in the tree counts.
      id = R.id.btn_create_room;
      StateButton createRoomButton = rootView.findViewById(id);
      if (createRoomButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_sub_ext;
      LinearLayout subExtLayout = rootView.findViewById(id);
      if (subExtLayout == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView categoryRecycler = rootView.findViewById(id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.rv_first_category;
      RecyclerView firstCategoryRecycler = rootView.findViewById(id);
      if (firstCategoryRecycler == null) {
        break missingId;
      }

      // If only sll_category_container is missing, the first five lookups succeed, id ends as
      // R.id.sll_category_container, and that name goes into the exception.
      id = R.id.sll_category_container;
      StateLinearLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      // The root is cast to StateRelativeLayout only after every child was found. A wrong root
      // type therefore surfaces as ClassCastException, not as the missing-view error.
      return new PublicLiveDialogChangeRoomTypeBinding((StateRelativeLayout) rootView,
          createRoomButton, closeButton, subExtLayout, categoryRecycler, firstCategoryRecycler,
          categoryContainer);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
