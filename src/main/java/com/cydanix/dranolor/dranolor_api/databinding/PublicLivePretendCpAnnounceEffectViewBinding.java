/*
 * Binds an effect layout rooted in a ConstraintLayout to a FrameLayout container, an EffectView, a
 * GiftTransparentVideoViewV2, a cover ImageView, a LinearLayout text holder and three TextViews.
 * inflate produces the tree and bind collects the eight children by id in a fixed order. A missing
 * child aborts the binding with an exception that names its resource. The binding only holds
 * references and sets no view state.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.effect.EffectView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;

public final class PublicLivePretendCpAnnounceEffectViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout effectContainer;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  /**
   * Arguments are positional, and firstText, secondText and thirdText share a type. bind's call
   * must keep exactly this sequence, or the texts would land in the wrong views without any
   * compile error.
   */
  public PublicLivePretendCpAnnounceEffectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout effectContainer, @NonNull EffectView effectView,
      @NonNull GiftTransparentVideoViewV2 videoView, @NonNull ImageView coverImage,
      @NonNull LinearLayout textLayout, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.effectContainer = effectContainer;
    this.effectView = effectView;
    this.videoView = videoView;
    this.coverImage = coverImage;
    this.textLayout = textLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePretendCpAnnounceEffectViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The root is added afterwards when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(DranoLorApiConstants.public_live_pretend_cp_announce_effect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLivePretendCpAnnounceEffectViewBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id holding the first id whose lookup returned null. The later lookups are
    // skipped.
    missingId: {
      id = DranolorApiResourceIds.effectContainer;
      FrameLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.effectView;
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.videoView;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The text fields are found through the announce-prefixed ids, so a missing text view is
      // reported under that resource name, not under the field name.
      id = DranolorApiResourceIds.announceFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.announceSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.announceThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root cast happens only after all eight children were found.
      return new PublicLivePretendCpAnnounceEffectViewBinding((ConstraintLayout) rootView,
          effectContainer, effectView, videoView, coverImage, textLayout, firstText, secondText,
          thirdText);
    }
    // The resource name comes from the id left by the break, for example announceSecondText if
    // that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
