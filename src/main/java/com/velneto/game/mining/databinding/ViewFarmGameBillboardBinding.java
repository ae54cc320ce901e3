/*
 * Binds the farm game billboard layout: a ConstraintLayout root holding a countdown view, a cover
 * image, and rank, score, time and title texts. inflate creates the layout detached, attaches it
 * only on request, and passes the new root to bind. bind looks up the six children in order and
 * throws a NullPointerException naming the first missing id. The time and title fields come from
 * ids prefixed with billboard in the layout.
 */
package com.velneto.game.mining.databinding;

import resources.R;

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

import com.velneto.game.mining.view.GardenGameCountdownView;


public final class ViewFarmGameBillboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GardenGameCountdownView countdownView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are positional and four of them are TextViews, so the order here must match the
   * call in bind exactly; swapping scoreText and timeText, for example, would compile and silently
   * mislabel the views.
   */
  public ViewFarmGameBillboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rankText, @NonNull GardenGameCountdownView countdownView,
      @NonNull ImageView coverImage, @NonNull TextView scoreText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.coverImage = coverImage;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameBillboardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out, skipping the remaining lookups and leaving id at the failing id;
    // if coverImage is missing, scoreText, timeText and titleText are not searched.
    missingId: {
      id = R.id.rankTextId;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.countdownViewId;
      GardenGameCountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.coverImageId;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.scoreTextId;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.billboardTimeTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.billboardTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires that root type.
      return new ViewFarmGameBillboardBinding((ConstraintLayout) rootView, rankText, countdownView,
          coverImage, scoreText, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFarmGameBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only dereferenced when attachToParent is true, so null is allowed only with false.
    View root = inflater.inflate(R.layout.view_farm_game_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
