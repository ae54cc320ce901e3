/*
 * Binds the garden_item_tt_friend_list_empty layout, which has a FrameLayout root and one required
 * image child. inflate creates the tree and calls bind, and bind throws a NullPointerException
 * naming the id if the image is missing.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GardenItemTtFriendListEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  public GardenItemTtFriendListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenItemTtFriendListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params and
    // returns the layout root.
    View root = inflater.inflate(R.layout.garden_item_tt_friend_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenItemTtFriendListEmptyBinding bind(@NonNull View rootView) {
    // With only one required view, there is no labelled block; the check and the throw sit inline.
    int id = R.id.friend_list_empty_image;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only after
    // the image was found.
    return new GardenItemTtFriendListEmptyBinding((FrameLayout) rootView, imageView);
  }
}
