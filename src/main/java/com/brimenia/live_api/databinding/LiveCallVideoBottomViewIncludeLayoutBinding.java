/*
 * Binds an included bottom control bar whose root is a ConstraintLayout. bind takes a root that is
 * already inflated and looks up the like icon, three button containers and the like status text in
 * a fixed order. It returns the binding only when all five are found. The video fragment binding
 * calls bind on the included root.
 */
package com.brimenia.live_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimenia.live_api.R;

public final class LiveCallVideoBottomViewIncludeLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llHandUp;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSwitchCamera;

  @NonNull
  public final TextView tvLikeStatus;

  public LiveCallVideoBottomViewIncludeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLike, @NonNull LinearLayout llHandUp, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llSwitchCamera, @NonNull TextView tvLikeStatus) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.llHandUp = llHandUp;
    this.llLike = llLike;
    this.llSwitchCamera = llSwitchCamera;
    this.tvLikeStatus = tvLikeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallVideoBottomViewIncludeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // of them, for example iv_like before any llyout id.
      id = R.id.iv_like;
      // findViewById searches the root and its descendants, so a matching id anywhere in the
      // subtree satisfies the check.
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llyout_hand_up;
      LinearLayout llHandUp = (LinearLayout) rootView.findViewById(id);
      if (llHandUp == null) {
        break missingId;
      }

      id = R.id.llyout_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llyout_switch_camera;
      LinearLayout llSwitchCamera = (LinearLayout) rootView.findViewById(id);
      if (llSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_like_status;
      TextView tvLikeStatus = (TextView) rootView.findViewById(id);
      if (tvLikeStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveCallVideoBottomViewIncludeLayoutBinding((ConstraintLayout) rootView, ivLike,
          llHandUp, llLike, llSwitchCamera, tvLikeStatus);
    }
    // Reached only through break; getResourceName turns the failing id into its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
