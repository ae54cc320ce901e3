/*
 * Looks up the five bottom-button views by id under a RelativeLayout root and keeps them for
 * direct use. bind checks each id in turn and fails on the first one that is missing, naming it in
 * the error. The binding is built only when all five are found, and getRoot returns the root that
 * was given to bind.
 */
package cn.com.bririrel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.bririrel.R;

/**
 * The interest-ball room's bottom buttons (R.layout.interest_ball_view_bottom_buttons): exit,
 * applicants (with its count badge), mic switch and apply.
 */
public final class InterestBallViewBottomButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ballBottomExitBt;

  @NonNull
  public final ImageView ballBottomApplyMembersBt;

  /**
   * Typed as a plain View, so a view of any kind with that id is accepted.
   */
  @NonNull
  public final View ballBottomApplyCountV;

  @NonNull
  public final ImageView ballBottomMicBt;

  @NonNull
  public final ImageView ballBottomApplyBt;

  /**
   * Private, so bind is the only way in and every field is non-null.
   */
  private InterestBallViewBottomButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ballBottomExitBt, @NonNull ImageView ballBottomApplyMembersBt,
      @NonNull View ballBottomApplyCountV, @NonNull ImageView ballBottomMicBt,
      @NonNull ImageView ballBottomApplyBt) {
    this.rootView = rootView;
    this.ballBottomExitBt = ballBottomExitBt;
    this.ballBottomApplyMembersBt = ballBottomApplyMembersBt;
    this.ballBottomApplyCountV = ballBottomApplyCountV;
    this.ballBottomMicBt = ballBottomMicBt;
    this.ballBottomApplyBt = ballBottomApplyBt;
  }

  @NonNull
  public static InterestBallViewBottomButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id holds the one that was
    // missing.
    missingId: {
      id = R.id.ball_bottom_exit_bt;
      ImageView ballBottomExitBt = rootView.findViewById(id);
      if (ballBottomExitBt == null) {
        break missingId;
      }

      id = R.id.ball_bottom_apply_members_bt;
      ImageView ballBottomApplyMembersBt = rootView.findViewById(id);
      if (ballBottomApplyMembersBt == null) {
        break missingId;
      }

      id = R.id.ball_bottom_apply_count_v;
      View ballBottomApplyCountV = rootView.findViewById(id);
      if (ballBottomApplyCountV == null) {
        break missingId;
      }

      id = R.id.ball_bottom_mic_bt;
      ImageView ballBottomMicBt = rootView.findViewById(id);
      if (ballBottomMicBt == null) {
        break missingId;
      }

      id = R.id.ball_bottom_apply_bt;
      ImageView ballBottomApplyBt = rootView.findViewById(id);
      if (ballBottomApplyBt == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a RelativeLayout; any other view type throws
      // ClassCastException.
      return new InterestBallViewBottomButtonsBinding((RelativeLayout) rootView, ballBottomExitBt,
          ballBottomApplyMembersBt, ballBottomApplyCountV, ballBottomMicBt, ballBottomApplyBt);
    }
    // getResourceName turns the numeric id into a readable name for the error, of the form
    // package:id/ball_bottom_mic_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
