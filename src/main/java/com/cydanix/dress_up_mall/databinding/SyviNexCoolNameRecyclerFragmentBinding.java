/*
 * Binds the cool name list fragment layout so its header, image, list, refresh layout and text
 * view are fields of one object. inflate creates the layout and passes the root to bind. bind
 * binds the R.id.header child and then finds the other children in order. Its ids and lookup order
 * match SyviNexChatBubbleRecyclerFragmentBinding.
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
 * Holds the cool name list fragment's views. The header is bound as a
 * SyviNexTitleHeaderViewBinding, not the chat bubble header.
 */
public final class SyviNexCoolNameRecyclerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SyviNexTitleHeaderViewBinding headerBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  public SyviNexCoolNameRecyclerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyviNexTitleHeaderViewBinding headerBinding, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexCoolNameRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The view is added below when
    // attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.syvi_nex_cool_name_recycler_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyviNexCoolNameRecyclerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The header is looked up first, so a layout lacking both header and textView reports header.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here before imageView is looked
      // up.
      SyviNexTitleHeaderViewBinding headerBinding = SyviNexTitleHeaderViewBinding.bind(header);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // contentLayout is the root cast to ConstraintLayout, so it and rootView are the same object
      // and no id lookup can fail for it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SyviNexCoolNameRecyclerFragmentBinding((ConstraintLayout) rootView, headerBinding,
          imageView, contentLayout, recyclerView, refreshLayout, textView);
    }
    // For example, if refreshLayout is present but textView is not, id was last set to
    // R.id.textView and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
