/*
 * Holds typed references to the views of the item_recom_room_list layout. inflate builds the tree
 * from that layout and calls bind, which checks the root and then each required child in turn
 * before passing them to the constructor; getRoot returns the root afterwards. The root also
 * serves as containerLayout, so two fields refer to one view. Most image and text fields are bound
 * to ids with a room prefix rather than to ids matching their own names.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class ItemRecomRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ShapeableImageView shapeableImage;

  /**
   * Filled from R.id.roomImageView; imageView2 to imageView4 likewise come from roomImageView2 to
   * roomImageView4.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout containerLayout2;

  @NonNull
  public final ConstraintLayout containerLayout3;

  @NonNull
  public final StateTextView stateTextView;

  /**
   * Filled from R.id.roomTextView, and textView2 from R.id.roomTextView2.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final StateTextView stateTextView2;

  public ItemRecomRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ShapeableImageView shapeableImage,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout containerLayout2,
      @NonNull ConstraintLayout containerLayout3, @NonNull StateTextView stateTextView,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull StateTextView stateTextView2) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.shapeableImage = shapeableImage;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.containerLayout2 = containerLayout2;
    this.containerLayout3 = containerLayout3;
    this.stateTextView = stateTextView;
    this.textView = textView;
    this.textView2 = textView2;
    this.stateTextView2 = stateTextView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false so parent supplies layout parameters without the view being added.
   * When attachToParent is true, parent must be non-null because addView is called on it, and the
   * view stays attached even if bind then throws.
   */
  @NonNull
  public static ItemRecomRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recom_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomRoomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException. The cast at the return then applies again to this same object.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // If roomImageView2 were absent, shapeableImage and imageView would be found, id would stay
      // at R.id.roomImageView2, and the thrown message would end in id/roomImageView2.
      id = R.id.shapeableImage;
      ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.roomImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.roomImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.roomImageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.roomImageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.containerLayout2;
      ConstraintLayout containerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout2 == null) {
        break missingId;
      }

      id = R.id.containerLayout3;
      ConstraintLayout containerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout3 == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.roomTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.roomTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.stateTextView2;
      StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView2 == null) {
        break missingId;
      }

      return new ItemRecomRoomListBinding((ConstraintLayout) rootView, containerLayout,
          shapeableImage, imageView, imageView2, imageView3, imageView4, containerLayout2,
          containerLayout3, stateTextView, textView, textView2, stateTextView2);
    }
    // Reached only through a break, with id holding the first resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
