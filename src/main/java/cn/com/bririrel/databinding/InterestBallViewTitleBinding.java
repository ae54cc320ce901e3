/*
 * Finds the back button and title text under a RelativeLayout root and keeps them, with the root,
 * in final fields. bind looks each view up by id in turn. The first missing view stops the lookup,
 * and its resource name goes into a NullPointerException.
 */
package cn.com.bririrel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.bririrel.R;

/**
 * The interest-ball room's title bar (R.layout.interest_ball_view_title): back button and room name.
 */
public final class InterestBallViewTitleBinding implements ViewBinding {
  /**
   * The root view itself, which getRoot also returns.
   */
  @NonNull
  public final RelativeLayout interestBallTitleRl;

  @NonNull
  public final ImageView interestBallBackIv;

  @NonNull
  public final TextView interestBallTitleTv;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private InterestBallViewTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView interestBallBackIv, @NonNull TextView interestBallTitleTv) {
    this.interestBallTitleRl = rootView;
    this.interestBallBackIv = interestBallBackIv;
    this.interestBallTitleTv = interestBallTitleTv;
  }

  @NonNull
  public static InterestBallViewTitleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.interest_ball_back_iv;
      ImageView interestBallBackIv = rootView.findViewById(id);
      if (interestBallBackIv == null) {
        break missingId;
      }

      id = R.id.interest_ball_title_tv;
      TextView interestBallTitleTv = rootView.findViewById(id);
      if (interestBallTitleTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new InterestBallViewTitleBinding((RelativeLayout) rootView, interestBallBackIv,
          interestBallTitleTv);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return interestBallTitleRl;
  }
}
