/*
 * Binds the ktv_item_achievement layout to typed fields for an image view, a count text view and a
 * placeholder text view. The inflate methods produce the view tree and then call bind. bind checks
 * each child before calling the private constructor, so a built instance never holds a missing
 * view.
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

public final class KtvItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitSVGAImageView ivAchievement;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPlaceholder;

  private KtvItemAchievementBinding(@NonNull ConstraintLayout rootView,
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
  public static KtvItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching by the inflater would return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.ktv_item_achievement, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvItemAchievementBinding bind(@NonNull View rootView) {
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

      // The cast succeeds only when the layout's root element is a ConstraintLayout.
      return new KtvItemAchievementBinding((ConstraintLayout) rootView, ivAchievement, tvCount,
          tvPlaceholder);
    }
    // After a break, id is the ID whose lookup returned null, so the message names exactly the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
