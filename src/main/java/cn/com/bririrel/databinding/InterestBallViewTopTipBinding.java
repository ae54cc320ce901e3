/*
 * Finds the tip bar and its text under a FrameLayout root. bind looks them up in order, and the
 * first missing one aborts with a NullPointerException that names its id resource.
 */
package cn.com.bririrel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.bririrel.R;

/**
 * The interest-ball room's top tip (R.layout.interest_ball_view_top_tip): a bar with one line of text.
 */
public final class InterestBallViewTopTipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ballTopTipLayout;

  @NonNull
  public final TextView ballTopTipContentTv;

  private InterestBallViewTopTipBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ballTopTipLayout, @NonNull TextView ballTopTipContentTv) {
    this.rootView = rootView;
    this.ballTopTipLayout = ballTopTipLayout;
    this.ballTopTipContentTv = ballTopTipContentTv;
  }

  @NonNull
  public static InterestBallViewTopTipBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error after a break names the view that was not found.
    int id;
    missingId: {
      id = R.id.ball_top_tip_layout;
      LinearLayout ballTopTipLayout = rootView.findViewById(id);
      if (ballTopTipLayout == null) {
        break missingId;
      }

      id = R.id.ball_top_tip_content_tv;
      TextView ballTopTipContentTv = rootView.findViewById(id);
      if (ballTopTipContentTv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new InterestBallViewTopTipBinding((FrameLayout) rootView, ballTopTipLayout,
          ballTopTipContentTv);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
