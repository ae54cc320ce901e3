/*
 * Binds the farm game map area: a FrameLayout root holding the billboard, butler, cp and farmland
 * views, an animation view, an artistic text, two guidelines, a map container and a nested cp
 * guide layout. bind looks up nine children in a fixed order and wraps the weak-guide child in its
 * own WeakGuideGardenCpBinding. It throws a NullPointerException with the resource name of the
 * first id it cannot find. cpTips and cpTipsText are outside that check; the constructor fetches
 * them itself with findViewById on the root.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velneto.game.mining.view.GardenGameBillboardView;
import com.velneto.game.mining.view.GardenGameButlerView;
import com.velneto.game.mining.view.GardenGameCpView;
import com.velneto.game.mining.view.GardenGameFarmlandView;
import com.daltavia.core.uikit.view.ArtisticTextViewV2;


public final class ViewFarmGameMapAreaBinding implements ViewBinding {
  @NonNull
  public final android.widget.ImageView cpTips;
  @NonNull
  public final com.daltavia.core.uikit.view.ArtisticTextViewV2 cpTipsText;
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final GardenGameBillboardView billboardView;

  @NonNull
  public final GardenGameButlerView butlerView;

  @NonNull
  public final GardenGameCpView cpView;

  @NonNull
  public final ArtisticTextViewV2 artisticText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final GardenGameFarmlandView farmlandView;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final WeakGuideGardenCpBinding weakGuideCp;

  /**
   * There are eleven positional parameters with repeated types, such as the two Guidelines. bind
   * passes bottomGuideline before topGuideline, and swapping those would compile but exchange the
   * two guides.
   */
  public ViewFarmGameMapAreaBinding(@NonNull FrameLayout rootView,
      @NonNull GardenGameBillboardView billboardView, @NonNull GardenGameButlerView butlerView,
      @NonNull LottieAnimationView animationView, @NonNull ArtisticTextViewV2 artisticText,
      @NonNull GardenGameCpView cpView, @NonNull GardenGameFarmlandView farmlandView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline topGuideline,
      @NonNull WeakGuideGardenCpBinding weakGuideCp, @NonNull ConstraintLayout mapContainer) {
    this.rootView = rootView;
    // These two views are looked up by the constructor rather than passed in, so they are fetched
    // for any root given to it, whether from bind or from a direct call.
    this.cpTips = rootView.findViewById(res.R.id.cpTips);
    this.cpTipsText = rootView.findViewById(res.R.id.cpTipsText);
    this.animationView = animationView;
    this.billboardView = billboardView;
    this.butlerView = butlerView;
    this.cpView = cpView;
    this.artisticText = artisticText;
    this.bottomGuideline = bottomGuideline;
    this.topGuideline = topGuideline;
    this.farmlandView = farmlandView;
    this.mapContainer = mapContainer;
    this.weakGuideCp = weakGuideCp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameMapAreaBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the failing id for the message; if
    // farmlandView is absent, the guidelines, weak guide and map container are never searched.
    missingId: {
      id = R.id.billboardId;
      GardenGameBillboardView billboardView = ViewBindings.findChildViewById(rootView, id);
      if (billboardView == null) {
        break missingId;
      }

      id = R.id.butlerId;
      GardenGameButlerView butlerView = ViewBindings.findChildViewById(rootView, id);
      if (butlerView == null) {
        break missingId;
      }

      id = R.id.animationId;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.artisticTextId;
      ArtisticTextViewV2 artisticText = ViewBindings.findChildViewById(rootView, id);
      if (artisticText == null) {
        break missingId;
      }

      id = R.id.cpId;
      GardenGameCpView cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.farmlandId;
      GardenGameFarmlandView farmlandView = ViewBindings.findChildViewById(rootView, id);
      if (farmlandView == null) {
        break missingId;
      }

      id = R.id.bottomGuidelineId;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.topGuidelineId;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.weakGuideCpId;
      View weakGuideCp = ViewBindings.findChildViewById(rootView, id);
      if (weakGuideCp == null) {
        break missingId;
      }
      // The weak-guide child is found as a plain View and handed to its own binding class, so the
      // field exposes that nested binding rather than the view.
      WeakGuideGardenCpBinding binding_weakGuideCp = WeakGuideGardenCpBinding.bind(weakGuideCp);

      id = R.id.mapContainerId;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout.
      return new ViewFarmGameMapAreaBinding((FrameLayout) rootView, billboardView, butlerView,
          animationView, artisticText, cpView, farmlandView, bottomGuideline, topGuideline,
          binding_weakGuideCp, mapContainer);
    }
    // Only reached after a break from the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
