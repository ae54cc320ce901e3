/*
 * Binds the views of the public_live_ktv_score_chrous_view layout to typed final fields, so
 * callers reach them without repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up twenty child ids and calls the private constructor only
 * when all of them are found. A missing id ends bind with a NullPointerException naming that id,
 * so no half-filled binding is returned. The root must be a ConstraintLayout, because bind casts
 * it to one and getRoot returns it as one.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import im.zego.goenjoy.R;

public final class PublicLiveKtvScoreChrousViewBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns. bind fills it by casting the view it is
   * given, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAvatarHighest;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final RecyclerView rvAchievementList;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final StateRelativeLayout srlLeft;

  @NonNull
  public final StateRelativeLayout srlRightBottom;

  @NonNull
  public final StateRelativeLayout srlRightCenter;

  @NonNull
  public final StateRelativeLayout srlRightTop;

  @NonNull
  public final TextView tvAchievementLabel;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Typed as the uikit StateTextView, so the view under tv_follow must be that class or a
   * subclass. The assignment in bind casts the generic lookup result and would throw otherwise.
   */
  @NonNull
  public final StateTextView tvFollow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvScoreHighest;

  @NonNull
  public final TextView tvSingersLabel;

  @NonNull
  public final TextView tvSingersScore;

  @NonNull
  public final TextView tvSongScore;

  @NonNull
  public final TextView tvSongScoreEnd;

  @NonNull
  public final TextView tvTips;

  private PublicLiveKtvScoreChrousViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivAvatarHighest, @NonNull LinearLayout layoutScore,
      @NonNull RecyclerView rvAchievementList, @NonNull RecyclerView rvAvatars,
      @NonNull StateRelativeLayout srlLeft, @NonNull StateRelativeLayout srlRightBottom,
      @NonNull StateRelativeLayout srlRightCenter, @NonNull StateRelativeLayout srlRightTop,
      @NonNull TextView tvAchievementLabel, @NonNull TextView tvCountDown,
      @NonNull StateTextView tvFollow, @NonNull TextView tvNickname,
      @NonNull TextView tvScoreHighest, @NonNull TextView tvSingersLabel,
      @NonNull TextView tvSingersScore, @NonNull TextView tvSongScore,
      @NonNull TextView tvSongScoreEnd, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivAvatarHighest = ivAvatarHighest;
    this.layoutScore = layoutScore;
    this.rvAchievementList = rvAchievementList;
    this.rvAvatars = rvAvatars;
    this.srlLeft = srlLeft;
    this.srlRightBottom = srlRightBottom;
    this.srlRightCenter = srlRightCenter;
    this.srlRightTop = srlRightTop;
    this.tvAchievementLabel = tvAchievementLabel;
    this.tvCountDown = tvCountDown;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvScoreHighest = tvScoreHighest;
    this.tvSingersLabel = tvSingersLabel;
    this.tvSingersScore = tvSingersScore;
    this.tvSongScore = tvSongScore;
    this.tvSongScoreEnd = tvSongScoreEnd;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveKtvScoreChrousViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveKtvScoreChrousViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than the
    // parent, which is the view bind needs. The parent, when given, only lends layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.public_live_ktv_score_chrous_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveKtvScoreChrousViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Example: if cl_bottom and cl_top resolve but iv_avatar_highest does not, the break leaves id
    // equal to R.id.iv_avatar_highest. Control skips the constructor and reaches the throw below
    // with that id.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches the views beneath rootView, so each id here must belong to a
      // descendant of the root rather than to the root itself.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar_highest;
      ImageView ivAvatarHighest = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHighest == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.rv_achievement_list;
      RecyclerView rvAchievementList = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievementList == null) {
        break missingId;
      }

      id = R.id.rv_avatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.srl_left;
      StateRelativeLayout srlLeft = ViewBindings.findChildViewById(rootView, id);
      if (srlLeft == null) {
        break missingId;
      }

      id = R.id.srl_right_bottom;
      StateRelativeLayout srlRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (srlRightBottom == null) {
        break missingId;
      }

      id = R.id.srl_right_center;
      StateRelativeLayout srlRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlRightCenter == null) {
        break missingId;
      }

      id = R.id.srl_right_top;
      StateRelativeLayout srlRightTop = ViewBindings.findChildViewById(rootView, id);
      if (srlRightTop == null) {
        break missingId;
      }

      id = R.id.tv_achievement_label;
      TextView tvAchievementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementLabel == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      StateTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_score_highest;
      TextView tvScoreHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreHighest == null) {
        break missingId;
      }

      id = R.id.tv_singers_label;
      TextView tvSingersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingersLabel == null) {
        break missingId;
      }

      id = R.id.tv_singers_score;
      TextView tvSingersScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSingersScore == null) {
        break missingId;
      }

      id = R.id.tv_song_score;
      TextView tvSongScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSongScore == null) {
        break missingId;
      }

      id = R.id.tv_song_score_end;
      TextView tvSongScoreEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSongScoreEnd == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only once all twenty lookups have returned views. The cast of rootView here is the
      // step that enforces the ConstraintLayout root.
      return new PublicLiveKtvScoreChrousViewBinding((ConstraintLayout) rootView, clBottom, clTop,
          ivAvatarHighest, layoutScore, rvAchievementList, rvAvatars, srlLeft, srlRightBottom,
          srlRightCenter, srlRightTop, tvAchievementLabel, tvCountDown, tvFollow, tvNickname,
          tvScoreHighest, tvSingersLabel, tvSingersScore, tvSongScore, tvSongScoreEnd, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example
    // package:id/tv_tips when tv_tips was the missing view. The message therefore names the layout
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
