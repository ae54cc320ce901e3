/*
 * Binds the ktv_chorus_achievement_view layout, whose root is a ConstraintLayout, to three typed
 * fields. The inflate methods create the tree, and bind checks each child in a fixed order before
 * building the instance. Any instance that exists therefore holds all three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;

import im.zego.goenjoy.R;

public final class KtvChorusAchievementViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitSVGAImageView ivAchievement;

  @NonNull
  public final LinearLayout llAvatars;

  @NonNull
  public final TextView tvSubTitle;

  private KtvChorusAchievementViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitSVGAImageView ivAchievement, @NonNull LinearLayout llAvatars,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivAchievement = ivAchievement;
    this.llAvatars = llAvatars;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvChorusAchievementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvChorusAchievementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true it would return the parent
    // rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.ktv_chorus_achievement_view, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvChorusAchievementViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_achievement;
      UiKitSVGAImageView ivAchievement = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement == null) {
        break missingId;
      }

      id = R.id.ll_avatars;
      LinearLayout llAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAvatars == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new KtvChorusAchievementViewBinding((ConstraintLayout) rootView, ivAchievement,
          llAvatars, tvSubTitle);
    }
    // getResourceName gives the full name, with package, type id and entry name, for the lookup
    // that broke out. So a missing ll_avatars is reported by that entry even if tv_sub_title is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
