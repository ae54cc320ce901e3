/*
 * Binds a layout with a FrameLayout root to typed fields for its effect view and transparent video
 * view. inflate builds the view tree and passes its root to bind. bind looks up both children by
 * id and throws if either is absent, so a returned binding always has all three fields set.
 */
package com.daltavia.business.gift.effect.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.effect.EffectView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;


public final class GiftEffectOfficialAnnouncementViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  public GiftEffectOfficialAnnouncementViewBinding(@NonNull FrameLayout rootView,
      @NonNull EffectView effectView, @NonNull GiftTransparentVideoViewV2 videoView) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftEffectOfficialAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, but attachToParent stays
    // false and the root is added by hand. parent must therefore be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gift_effect_official_announcement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftEffectOfficialAnnouncementViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first missing view.
    // Success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.effectView;
      EffectView effectView = (EffectView) ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.videoView;
      GiftTransparentVideoViewV2 videoView = (GiftTransparentVideoViewV2) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new GiftEffectOfficialAnnouncementViewBinding((FrameLayout) rootView, effectView,
          videoView);
    }
    // getResourceName returns the full package:id/name form, so a missing videoView puts
    // "...:id/videoView" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
