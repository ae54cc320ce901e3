/*
 * Holds typed references for the cp_space_view_dress_item layout: a ConstraintLayout root, two
 * image views, a frame layout and three text views. inflate builds the tree without attaching it,
 * optionally adds it to parent and passes it to bind. bind looks up the six children in a fixed
 * order by ids from DranoLorApiConstants and builds the binding only when all are found; otherwise
 * it throws NullPointerException naming the first one missing. The root is cast to
 * ConstraintLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class CpSpaceViewDressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public CpSpaceViewDressItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull FrameLayout frameLayout, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.root = root;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.frameLayout = frameLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static CpSpaceViewDressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the inflated root itself, which is what bind needs;
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(DranolorApiResourceIds.cp_space_view_dress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static CpSpaceViewDressItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The lookups run in the order the constructor takes its arguments; for example, if both
    // frameLayout and textView3 are missing, only the dressItemFrameLayout id is reported, because
    // the first break ends the block.
    missingId: {
      id = DranoLorApiConstants.dressItemImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.dressItemImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.dressItemFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.dressItemTextView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.dressItemTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.dressItemTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // All six locals are non-null here, which keeps the constructor's @NonNull contract; the
      // cast throws ClassCastException if the root is another view type.
      return new CpSpaceViewDressItemBinding((ConstraintLayout) rootView, imageView1, imageView2,
          frameLayout, textView1, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
