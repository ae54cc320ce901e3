/*
 * Binds the name-card list screen. inflate builds R.layout.name_card_recycler_id and passes the
 * result to bind, which resolves every required child by id and returns a binding whose final
 * fields give direct access to them. bind wraps the header first, then looks up the background
 * image, list, refresh layout and empty text in that order. The first absent id, including one
 * inside the header, decides which exception is thrown. Callers attach getRoot() and drive the
 * RecyclerView, the refresh layout and the empty text through the fields.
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
 * Binds the name-card fragment layout. Its header is bound with SyviNexNameCardHeaderViewBinding,
 * and contentLayout is the root itself.
 */
public final class SyviNexNameCardRecyclerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding, so header widgets are reached as header.avatar, header.badgeImage,
   * header.nameText and so on.
   */
  @NonNull
  public final SyviNexNameCardHeaderViewBinding header;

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

  public SyviNexNameCardRecyclerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyviNexNameCardHeaderViewBinding header, @NonNull ImageView backgroundImage,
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
  public static SyviNexNameCardRecyclerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params; attach is false here. The
    // view is added below only when attachToParent is true, which requires a non-null parent.
    View view = inflater.inflate(R.layout.name_card_recycler_id, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding right after inflating means any required id absent from the layout surfaces here as
    // an exception.
    return bind(view);
  }

  @NonNull
  public static SyviNexNameCardRecyclerFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the failing id. For example,
    // with the header and background image present but the list missing, id is
    // R.id.recyclerViewId.
    int id;
    missingId: {
      id = R.id.headerId;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from the header's own bind, a missing inner view or a root that is not a
      // ConstraintLayout, propagates unchanged.
      SyviNexNameCardHeaderViewBinding binding_header = SyviNexNameCardHeaderViewBinding.bind(header);

      id = R.id.backgroundImageId;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the inflated root is not a ConstraintLayout,
      // before the list lookups run.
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

      return new SyviNexNameCardRecyclerFragmentBinding((ConstraintLayout) rootView,
          binding_header, backgroundImage, contentLayout, recyclerView, refreshLayout, emptyText);
    }
    // getResourceName turns the stored int id into its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
