/*
 * Gives typed access to the seven child views of the member panel layout under a RelativeLayout
 * root: an avatar, name, level, an info row, and price, count and time texts. bind resolves each
 * one by ID in field order inside a labelled block. The first lookup that returns null jumps to
 * the throw, whose message carries that view's resource name. inflate supplies the root for bind
 * and attaches it to the parent only after inflation, when asked.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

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


public final class GiftViewMemberPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  public GiftViewMemberPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarView, @NonNull TextView nameText, @NonNull TextView levelText,
      @NonNull LinearLayout infoLayout, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.levelText = levelText;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.countText = countText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewMemberPanelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies exactly the view that failed.
    int id;
    missingId: {
      id = R.id.memberPanelAvatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.memberPanelName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.memberPanelLevel;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.memberPanelInfoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.memberPanelPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.memberPanelCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The time text is bound from the ID memberPanelText, the same ID that
      // GiftViewMemberPanelNewBinding uses for its title.
      id = R.id.memberPanelText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the layout root.
      return new GiftViewMemberPanelBinding((RelativeLayout) rootView, avatarView, nameText,
          levelText, infoLayout, priceText, countText, timeText);
    }
    // Resolves the failed numeric ID to its resource name, so the message shows an ID name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftViewMemberPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps the returned view the layout root, while layout
    // params still come from the parent.
    View root = inflater.inflate(R.layout.gift_view_member_panel, parent, false);
    if (attachToParent) {
      // Adding after inflation mirrors attachment; a true flag with a null parent leaves nothing
      // to add to.
      parent.addView(root);
    }
    return bind(root);
  }
}
