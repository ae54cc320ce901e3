/*
 * View binding for a toolbar layout whose root is a ConstraintLayout. bind looks up six child
 * views by id in a fixed order and creates the binding only when all six are found. Otherwise it
 * throws with the resource name of the first id it could not find. The constructor takes the root,
 * the root cast again, and all six views, but keeps only the root, ivBack, tvTitle and viewDivide.
 * The other views are needed for bind to succeed but can't be reached later through the binding.
 */
package com.elradex.live_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elradex.live_common.R;

public final class Live1v1LayoutCommonToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivide;

  /**
   * root, ivTitleRight, tvLeftTitle and tvTitleRight are taken but not stored.
   */
  public Live1v1LayoutCommonToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView ivBack, @NonNull ImageView ivTitleRight,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live1v1LayoutCommonToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the id that was just
    // tried.
    missingId: {
      // A rootView that is not a ConstraintLayout fails here with ClassCastException before any
      // lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_title_right;
      ImageView ivTitleRight = rootView.findViewById(id);
      if (ivTitleRight == null) {
        break missingId;
      }
      id = R.id.tv_left_title;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }
      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }
      // Reached only when all six lookups found a view.
      return new Live1v1LayoutCommonToolbarBinding((ConstraintLayout) rootView, root, ivBack,
          ivTitleRight, tvLeftTitle, tvTitle, tvTitleRight, viewDivide);
    }
    // Example: if tv_left_title is missing, id still holds R.id.tv_left_title, and getResourceName
    // turns it into that id's full "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
