/*
 * Wraps an inflated name-card header, holding its avatar, badge image and two text views, which
 * are found by id. It is built only through bind, which
 * SyviNexNameCardRecyclerFragmentBinding.bind calls with the view under R.id.headerId. Lookups run
 * in a fixed order and stop at the first absent id.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class SyviNexNameCardHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final ImageView badgeImage;

  /**
   * contentLayout is not a separate child: it and rootView both point at the header's root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  public SyviNexNameCardHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatar, @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexNameCardHeaderViewBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so breaking out of the labeled block leaves the failing
    // id in place. If the avatar exists but R.id.badgeImageId does not, id holds R.id.badgeImageId
    // when control reaches the throw.
    int id;
    missingId: {
      id = R.id.avatarId;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badgeImageId;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the header root is not a ConstraintLayout. It
      // happens before the text lookups, so that error wins over a missing descId or nameTextId.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.descId;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.nameTextId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SyviNexNameCardHeaderViewBinding((ConstraintLayout) rootView, avatar, badgeImage,
          contentLayout, descText, nameText);
    }
    // The message carries the full resource name of the missing view, in the form
    // "package:id/nameTextId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
