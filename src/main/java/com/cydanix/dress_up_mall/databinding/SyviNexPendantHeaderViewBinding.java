/*
 * Wraps an inflated pendant header, holding its avatar, pendant image, gradient text and
 * description text, which are found by id. SyviNexPendantRecyclerFragmentBinding.bind builds it
 * from the view under R.id.headerId. bind resolves the ids in a fixed order and throws on the
 * first one that is absent.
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
import com.daltavia.core.uikit.view.UikitGradientTextView;


public final class SyviNexPendantHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  /**
   * Holds the view with id R.id.pendantImageId; this header has no badgeImageId lookup.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A UikitGradientTextView found by R.id.gradientTextId; here it takes the place of a plain name
   * TextView.
   */
  @NonNull
  public final UikitGradientTextView gradientText;

  @NonNull
  public final TextView descText;

  public SyviNexPendantHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatar, @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull UikitGradientTextView gradientText,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.gradientText = gradientText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexPendantHeaderViewBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so the labeled break can report it. If the avatar and
    // pendant image are found but gradientTextId is not, id is R.id.gradientTextId and the message
    // names that resource.
    int id;
    missingId: {
      id = R.id.avatarId;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.pendantImageId;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root doubles as contentLayout. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and this is checked before the text lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.gradientTextId;
      UikitGradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.descId;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new SyviNexPendantHeaderViewBinding((ConstraintLayout) rootView, avatar, badgeImage,
          contentLayout, gradientText, descText);
    }
    // The message contains the resource name in the form "package:id/descId", or whichever id
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
