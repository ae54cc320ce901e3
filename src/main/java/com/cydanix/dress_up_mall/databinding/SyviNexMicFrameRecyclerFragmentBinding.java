/*
 * Binds the mic-frame list screen. inflate builds R.layout.mic_frame_recycler_id and passes it to
 * bind, which resolves the header, background image, list, refresh layout and empty-state text by
 * id. The header view is wrapped in its own SyviNexMicFrameHeaderViewBinding before the other
 * lookups, so a view missing inside the header is reported first. Callers show getRoot() and reach
 * each child through the final fields. Unlike the other list bindings here, this one keeps no
 * contentLayout field.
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


public final class SyviNexMicFrameRecyclerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The header is held as a nested binding, so its children are reached as header.avatar,
   * header.nameText and so on.
   */
  @NonNull
  public final SyviNexMicFrameHeaderViewBinding header;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  public SyviNexMicFrameRecyclerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyviNexMicFrameHeaderViewBinding header, @NonNull ImageView backgroundImage,
      @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.header = header;
    this.backgroundImage = backgroundImage;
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
  public static SyviNexMicFrameRecyclerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The view is added below only when attachToParent is true,
    // and that case needs a non-null parent.
    View view = inflater.inflate(R.layout.mic_frame_recycler_id, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs on every inflate, so a layout that lacks a required id fails here rather than
    // later, when a field is first used.
    return bind(view);
  }

  @NonNull
  public static SyviNexMicFrameRecyclerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerId;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException naming an id inside the header. It
      // also throws ClassCastException if the header's root is not a ConstraintLayout. Either
      // exception propagates unchanged.
      SyviNexMicFrameHeaderViewBinding binding_header = SyviNexMicFrameHeaderViewBinding.bind(header);

      id = R.id.backgroundImageId;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is looked up under R.id.micRefreshLayoutId, not refreshLayoutId, so the
      // mic-frame layout must use that id.
      id = R.id.micRefreshLayoutId;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout fails only after every
      // child lookup has succeeded.
      return new SyviNexMicFrameRecyclerFragmentBinding((ConstraintLayout) rootView,
          binding_header, backgroundImage, recyclerView, refreshLayout, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
