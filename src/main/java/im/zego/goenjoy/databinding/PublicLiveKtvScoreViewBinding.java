/*
 * Wraps the public_live_ktv_score_view layout so its thirteen child views are reachable as typed
 * final fields. The inflate overloads create the tree, optionally add it to a parent, and pass the
 * root to bind. bind resolves the ids one by one and builds the binding only when every id is
 * found. If one is absent, bind throws a NullPointerException carrying that id's resource name. If
 * the root is not a ConstraintLayout, the cast in bind fails.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.goenjoy.R;

public final class PublicLiveKtvScoreViewBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, stored after the cast to ConstraintLayout and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAchievement;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final LinearLayout layoutBeat;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final RecyclerView rvAchievement;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvBeatEnd;

  @NonNull
  public final TextView tvBeatStart;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongScore;

  @NonNull
  public final TextView tvSongScoreEnd;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after all thirteen lookups succeed, so no field is null and none is
   * reassigned.
   */
  private PublicLiveKtvScoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAchievement, @NonNull ConstraintLayout clResult,
      @NonNull LinearLayout layoutBeat, @NonNull LinearLayout layoutScore,
      @NonNull RecyclerView rvAchievement, @NonNull TextView tvBeat, @NonNull TextView tvBeatEnd,
      @NonNull TextView tvBeatStart, @NonNull TextView tvCountDown, @NonNull TextView tvSongName,
      @NonNull TextView tvSongScore, @NonNull TextView tvSongScoreEnd, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clAchievement = clAchievement;
    this.clResult = clResult;
    this.layoutBeat = layoutBeat;
    this.layoutScore = layoutScore;
    this.rvAchievement = rvAchievement;
    this.tvBeat = tvBeat;
    this.tvBeatEnd = tvBeatEnd;
    this.tvBeatStart = tvBeatStart;
    this.tvCountDown = tvCountDown;
    this.tvSongName = tvSongName;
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
  public static PublicLiveKtvScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveKtvScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent. The parent, if any, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.public_live_ktv_score_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveKtvScoreViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Because id is assigned just before each lookup, a break leaves it holding the id that
    // failed. For instance, a layout lacking layout_beat exits with id equal to R.id.layout_beat,
    // after the two ConstraintLayout lookups before it had passed.
    missingId: {
      id = R.id.cl_achievement;
      ConstraintLayout clAchievement = ViewBindings.findChildViewById(rootView, id);
      if (clAchievement == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.layout_beat;
      LinearLayout layoutBeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeat == null) {
        break missingId;
      }

      id = R.id.layout_score;
      // layout_score, tv_count_down, tv_song_score, tv_song_score_end and tv_tips share names with
      // ids in the chorus score binding. Each binding looks them up only under its own root.
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.rv_achievement;
      RecyclerView rvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_beat;
      TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tv_beat_end;
      TextView tvBeatEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatEnd == null) {
        break missingId;
      }

      id = R.id.tv_beat_start;
      TextView tvBeatStart = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatStart == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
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

      // Reached only when every lookup returned a view. The casts here and in the lookups are
      // where a view of the wrong type would throw ClassCastException.
      return new PublicLiveKtvScoreViewBinding((ConstraintLayout) rootView, clAchievement, clResult,
          layoutBeat, layoutScore, rvAchievement, tvBeat, tvBeatEnd, tvBeatStart, tvCountDown,
          tvSongName, tvSongScore, tvSongScoreEnd, tvTips);
    }
    // The id is turned into its full resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
