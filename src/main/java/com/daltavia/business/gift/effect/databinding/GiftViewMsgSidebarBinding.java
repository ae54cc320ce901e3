/*
 * Binds the views of the gift_view_msg_sidebar layout to typed fields. inflate builds the tree and
 * passes its root to bind, or bind is called on a root inflated elsewhere. bind resolves eight
 * required children in a fixed order, throws naming the first one missing, and otherwise hands
 * them all to the constructor. The root must be a RelativeLayout, and the effect view is exposed
 * under two field names that refer to one object.
 */
package com.daltavia.business.gift.effect.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.effect.EffectView;


public final class GiftViewMsgSidebarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  /**
   * Same object as effectView: the constructor sets it from that parameter rather than looking it
   * up, so it holds whatever bind found under R.id.effectView.
   */
  @NonNull
  public final EffectView svgaImageView;

  public GiftViewMsgSidebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout infoLayout,
      @NonNull EffectView effectView, @NonNull TextView nameText, @NonNull TextView scoreText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.effectView = effectView;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.svgaImageView = effectView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewMsgSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewMsgSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done
    // afterwards by addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.gift_view_msg_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewMsgSidebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in the order below. The first null leaves the block with id still set to that
    // view's id, so the message names the earliest missing view, for example iconImage when both
    // iconImage and timeText are absent.
    missingId: {
      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.effectView;
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, so any other root type fails here with
      // ClassCastException even after all children were found.
      return new GiftViewMsgSidebarBinding((RelativeLayout) rootView, titleLayout, iconImage,
          badgeImage, infoLayout, effectView, nameText, scoreText, timeText);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
