/*
 * Holds references to the views of the normal rank item layout. inflate builds the tree from
 * item_cp_rank_normal, and bind casts its root to ConstraintLayout, then looks up two frames, two
 * icons and four texts by id in that order and hands them to the constructor. A missing id makes
 * bind throw, naming the first one not found, so a returned binding always has every field set.
 */
package com.fennevik.rank_list.databinding;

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

import res.ViewIds;
import res.LayoutIds;

public final class ItemCpRankNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout rankFrame1;

  @NonNull
  public final FrameLayout rankFrame2;

  @NonNull
  public final ImageView rankIcon1;

  @NonNull
  public final ImageView rankIcon2;

  @NonNull
  public final TextView rankText1;

  @NonNull
  public final TextView rankText2;

  @NonNull
  public final TextView rankText3;

  @NonNull
  public final TextView rankText4;

  /**
   * Parameter order is frames, icons, then texts, matching bind's call below. No checks happen
   * here, so direct callers must pass non-null views.
   */
  public ItemCpRankNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout rankFrame1,
      @NonNull FrameLayout rankFrame2, @NonNull ImageView rankIcon1, @NonNull ImageView rankIcon2,
      @NonNull TextView rankText1, @NonNull TextView rankText2, @NonNull TextView rankText3,
      @NonNull TextView rankText4) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rankFrame1 = rankFrame1;
    this.rankFrame2 = rankFrame2;
    this.rankIcon1 = rankIcon1;
    this.rankIcon2 = rankIcon2;
    this.rankText1 = rankText1;
    this.rankText2 = rankText2;
    this.rankText3 = rankText3;
    this.rankText4 = rankText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpRankNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // for addView, and bind runs after the view is already attached, so a missing view throws with
    // the root left inside parent.
    View root = inflater.inflate(LayoutIds.item_cp_rank_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpRankNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Any break skips the return and lands on the throw, with id still holding the missing view.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any id is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: with normal_icon_2 and normal_text_1 both
      // absent, only normal_icon_2 is named.
      id = ViewIds.normal_frame_1;
      FrameLayout rankFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame1 == null) {
        break missingId;
      }

      id = ViewIds.normal_frame_2;
      FrameLayout rankFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame2 == null) {
        break missingId;
      }

      id = ViewIds.normal_icon_1;
      ImageView rankIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon1 == null) {
        break missingId;
      }

      id = ViewIds.normal_icon_2;
      ImageView rankIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon2 == null) {
        break missingId;
      }

      id = ViewIds.normal_text_1;
      TextView rankText1 = ViewBindings.findChildViewById(rootView, id);
      if (rankText1 == null) {
        break missingId;
      }

      id = ViewIds.normal_text_2;
      TextView rankText2 = ViewBindings.findChildViewById(rootView, id);
      if (rankText2 == null) {
        break missingId;
      }

      id = ViewIds.normal_text_3;
      TextView rankText3 = ViewBindings.findChildViewById(rootView, id);
      if (rankText3 == null) {
        break missingId;
      }

      id = ViewIds.normal_text_4;
      TextView rankText4 = ViewBindings.findChildViewById(rootView, id);
      if (rankText4 == null) {
        break missingId;
      }

      return new ItemCpRankNormalBinding((ConstraintLayout) rootView, contentLayout, rankFrame1,
          rankFrame2, rankIcon1, rankIcon2, rankText1, rankText2, rankText3, rankText4);
    }
    // Resolves the numeric id to its resource name, so the message shows a readable name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
