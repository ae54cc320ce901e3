/*
 * Binds the views of the gift_view_pk_score_sidebar layout to typed fields. It has the same shape
 * as the message sidebar binding, but with no effect view, and its seven children use the same ids
 * as that binding's first seven minus the effect view. inflate builds the tree and hands the root
 * to bind, which either returns a full binding or throws for the first absent child.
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


public final class GiftViewPkScoreSidebarBinding implements ViewBinding {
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
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the views exactly as given, with no aliases or further lookups, so argument order must
   * follow this list; several neighbouring parameters share the TextView type.
   */
  public GiftViewPkScoreSidebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout infoLayout, @NonNull TextView nameText,
      @NonNull TextView scoreText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewPkScoreSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewPkScoreSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets the parent shape layout params only. addView
    // then attaches the root when requested, before bind resolves the children.
    View root = inflater.inflate(R.layout.gift_view_pk_score_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewPkScoreSidebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Children are checked in field order. A break leaves with id naming the first failure, so a
    // layout missing only scoreText reports R.id.scoreText after the four lookups before it
    // succeed.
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

      // The root is cast to RelativeLayout only here, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new GiftViewPkScoreSidebarBinding((RelativeLayout) rootView, titleLayout, iconImage,
          badgeImage, infoLayout, nameText, scoreText, timeText);
    }
    // Reached only by a break, and converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
