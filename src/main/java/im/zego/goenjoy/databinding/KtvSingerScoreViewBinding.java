/*
 * Binds the ktv_singer_score_view layout. inflate builds the tree and passes it to bind. bind
 * resolves the score container, the emoji image, the SVGA level image and two score texts by id,
 * then either wraps them with the root in one binding or throws naming the first id not found.
 */
package im.zego.goenjoy.databinding;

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

import com.daltavia.core.uikit.view.UiKitSVGAImageView;

import im.zego.goenjoy.R;

public final class KtvSingerScoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final ImageView ivScoreEmoji;

  /**
   * Typed as UiKitSVGAImageView, so the view under iv_score_level must be that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException instead of yielding
   * null.
   */
  @NonNull
  public final UiKitSVGAImageView ivScoreLevel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreCount;

  private KtvSingerScoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flScore, @NonNull ImageView ivScoreEmoji,
      @NonNull UiKitSVGAImageView ivScoreLevel, @NonNull TextView tvScore,
      @NonNull TextView tvScoreCount) {
    this.rootView = rootView;
    this.flScore = flScore;
    this.ivScoreEmoji = ivScoreEmoji;
    this.ivScoreLevel = ivScoreLevel;
    this.tvScore = tvScore;
    this.tvScoreCount = tvScoreCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvSingerScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvSingerScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ktv_singer_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvSingerScoreViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run fl_score, iv_score_emoji, iv_score_level, tv_score, tv_score_count. The first
    // null breaks out here with id still holding that view's id, skipping the return.
    missingId: {
      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.iv_score_emoji;
      ImageView ivScoreEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreEmoji == null) {
        break missingId;
      }

      id = R.id.iv_score_level;
      UiKitSVGAImageView ivScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreLevel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      TextView tvScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCount == null) {
        break missingId;
      }

      // Only reached when all five children exist. rootView itself must be a ConstraintLayout for
      // the cast to succeed.
      return new KtvSingerScoreViewBinding((ConstraintLayout) rootView, flScore, ivScoreEmoji,
          ivScoreLevel, tvScore, tvScoreCount);
    }
    // For example, when tv_score is absent the exception text carries the resource name of
    // tv_score rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
