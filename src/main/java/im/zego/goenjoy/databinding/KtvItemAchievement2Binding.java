/*
 * Binds the ktv_item_achievement_2 layout to an image view and two text views under a
 * ConstraintLayout root. It looks for the same three view IDs as KtvItemAchievementBinding but
 * inflates a different layout resource. So which class is used decides which layout appears, while
 * caller code can treat the fields alike. An instance only exists after bind has found all three
 * views.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;

import im.zego.goenjoy.R;

public final class KtvItemAchievement2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitSVGAImageView ivAchievement;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPlaceholder;

  private KtvItemAchievement2Binding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitSVGAImageView ivAchievement, @NonNull TextView tvCount,
      @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.ivAchievement = ivAchievement;
    this.tvCount = tvCount;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvItemAchievement2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvItemAchievement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.ktv_item_achievement_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvItemAchievement2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_achievement;
      UiKitSVGAImageView ivAchievement = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new KtvItemAchievement2Binding((ConstraintLayout) rootView, ivAchievement, tvCount,
          tvPlaceholder);
    }
    // Lookups stop at the first null, so id names that view. For example, with tv_count missing,
    // the message names tv_count and tv_placeholder is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
