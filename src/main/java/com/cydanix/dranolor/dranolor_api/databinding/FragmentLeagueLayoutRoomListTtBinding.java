/*
 * Holds typed references to the views of one inflated layout: a FrameLayout root that contains a
 * LinearLayout, an ImageView, a UiKitRefreshLayout, a RecyclerView and a TextView. inflate builds
 * the view tree from DranolorApiResourceIds.fragmentLeagueLayoutRoomListTtLayout and passes it to
 * bind. bind looks up each child by an id from DranoLorApiConstants and either returns a filled
 * binding or throws if any child is absent. Every field is final and set once in the constructor,
 * so a binding never changes which views it points to.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentLeagueLayoutRoomListTtBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures each one was
   * actually found in the tree.
   */
  public FragmentLeagueLayoutRoomListTtBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView imageView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueLayoutRoomListTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent to build the
    // root's layout params without attaching it yet; the root is added below only when asked.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(DranolorApiResourceIds.fragmentLeagueLayoutRoomListTtLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueLayoutRoomListTtBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found. Lookups stop at the first miss.
    missingId: {
      id = DranoLorApiConstants.roomListContainerLayoutId;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.roomListImageViewId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.roomListRefreshLayoutId;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.roomListRecyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.roomListTextViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of returning.
      return new FragmentLeagueLayoutRoomListTtBinding((FrameLayout) rootView, containerLayout,
          imageView, refreshLayout, recyclerView, textView);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing text view reports the name behind roomListTextViewId, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
