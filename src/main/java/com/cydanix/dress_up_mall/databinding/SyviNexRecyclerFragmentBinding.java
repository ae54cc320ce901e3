/*
 * Binds the general dress-up list screen. inflate builds R.layout.syvi_nex_recycler_id and passes
 * it to bind, which finds the header, background image, list, refresh layout and empty text by id,
 * in that order. The header view is handed to SyviNexHeaderViewBinding.bind before the other
 * lookups, so whatever that call throws is raised first. The returned binding exposes each widget
 * through final fields, and getRoot() is the view for callers to show.
 */
package com.cydanix.dress_up_mall.databinding;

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


/**
 * Binds the general dress-up fragment layout. The header is held as a SyviNexHeaderViewBinding,
 * and contentLayout is the root itself.
 */
public final class SyviNexRecyclerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under R.id.headerId.
   */
  @NonNull
  public final SyviNexHeaderViewBinding header;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  public SyviNexRecyclerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyviNexHeaderViewBinding header, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.header = header;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to get matching layout params, with attach false. The view joins
    // parent below only when attachToParent is true, which needs a non-null parent.
    View view = inflater.inflate(R.layout.syvi_nex_recycler_id, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding immediately means a layout missing a required id fails during inflate, not on first
    // field access.
    return bind(view);
  }

  @NonNull
  public static SyviNexRecyclerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so after a break id names the failing view. With the header
    // found but no background image, id is R.id.backgroundImageId.
    int id;
    missingId: {
      id = R.id.headerId;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by the header binding's bind propagates unchanged from here.
      SyviNexHeaderViewBinding binding_header = SyviNexHeaderViewBinding.bind(header);

      id = R.id.backgroundImageId;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root serves as contentLayout. The cast throws ClassCastException for a root that is
      // not a ConstraintLayout, before the list is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayoutId;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new SyviNexRecyclerFragmentBinding((ConstraintLayout) rootView, binding_header,
          backgroundImage, contentLayout, recyclerView, refreshLayout, emptyText);
    }
    // The message uses the resource name of the failing id in the "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
