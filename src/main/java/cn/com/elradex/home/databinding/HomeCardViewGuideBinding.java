/*
 * View binding for a guide layout that keeps only its ConstraintLayout root. bind() casts the
 * given view, checks in a fixed order that five child views exist by id, and builds the binding.
 * It passes the root as both root and guideLayout. The first missing id stops the checks and
 * becomes a NullPointerException with that resource's name.
 */
package cn.com.elradex.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.home.R;

public final class HomeCardViewGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  // The looked-up views are not kept.
  public HomeCardViewGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideLayout, @NonNull TextView cardGuideContentTv,
      @NonNull ImageView cardGuideIv, @NonNull TextView cardGuideTitleTv,
      @NonNull ConstraintLayout cardGuideViews, @NonNull ImageView ivCardGuideBg) {
    this.rootView = rootView;
  }

  @NonNull
  public static HomeCardViewGuideBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the block names the missing view. For
    // example, if card_guide_iv is absent, card_guide_content_tv has already passed and id is
    // R.id.card_guide_iv.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;
      id = R.id.card_guide_content_tv;
      TextView cardGuideContentTv = rootView.findViewById(id);
      if (cardGuideContentTv == null) {
        break missingId;
      }

      id = R.id.card_guide_iv;
      ImageView cardGuideIv = rootView.findViewById(id);
      if (cardGuideIv == null) {
        break missingId;
      }

      id = R.id.card_guide_title_tv;
      TextView cardGuideTitleTv = rootView.findViewById(id);
      if (cardGuideTitleTv == null) {
        break missingId;
      }

      id = R.id.card_guide_views;
      ConstraintLayout cardGuideViews = rootView.findViewById(id);
      if (cardGuideViews == null) {
        break missingId;
      }

      id = R.id.iv_card_guide_bg;
      ImageView ivCardGuideBg = rootView.findViewById(id);
      if (ivCardGuideBg == null) {
        break missingId;
      }

      // The same rootView0 is passed for both the root and guideLayout parameters.
      return new HomeCardViewGuideBinding(rootView0, rootView0, cardGuideContentTv,
          cardGuideIv, cardGuideTitleTv, cardGuideViews, ivCardGuideBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
