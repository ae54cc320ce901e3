/*
 * Binds the views of the gift_sweethearts_super_effect layout to typed fields, so callers can
 * reach them without repeated lookups. A caller either uses inflate, which builds the view tree
 * and passes its root to bind, or calls bind directly on a root that was inflated elsewhere. bind
 * looks up each required child by id in a fixed order and throws on the first one it cannot find.
 * Only when every child is found does it call the constructor, which stores the views and also
 * fills a second set of fields that reuse those same view objects. The root must be a
 * RelativeLayout, because it is cast to one.
 */
package com.daltavia.business.gift.effect.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.common.widget.GiftAvatarView;
import com.daltavia.business.gift.effect.view.GiftEffectFlowerView;


public final class GiftSweetheartsSuperEffectBinding implements ViewBinding {
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Holds the root view itself rather than a child, because bind fills it by casting the root;
   * container and rootView therefore refer to one object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final GiftEffectFlowerView flowerView;

  @NonNull
  public final ImageView sparkleImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final GiftAvatarView avatarView;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final ImageView ribbonImage;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final GiftAvatarView partnerAvatarView;

  @NonNull
  public final ImageView leftWingImage;

  @NonNull
  public final ImageView rightWingImage;

  @NonNull
  public final ImageView haloImage;

  @NonNull
  public final ImageView sealImage;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final GiftEffectFlowerView bottomFlowerView;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as backgroundImage. The constructor copies existing references into this field and
   * the ones down to giftRightStar2, so each is a second name for a view already held above, and a
   * change made through either name acts on one view.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView bottomStar;

  @NonNull
  public final ImageView giftLeftStar1;

  @NonNull
  public final ImageView giftLeftStar2;

  @NonNull
  public final ImageView giftLeftStar3;

  @NonNull
  public final ImageView giftRightStar1;

  @NonNull
  public final ImageView giftRightStar2;

  @NonNull
  public final android.widget.ImageView giftTopStar;

  /**
   * Only stores references and derives the alias fields from these parameters. Argument order must
   * match this list exactly, because many neighbouring parameters share the ImageView type, so a
   * swap would still compile but would bind the wrong views.
   */
  public GiftSweetheartsSuperEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RelativeLayout container,
      @NonNull GiftEffectFlowerView flowerView, @NonNull ImageView sparkleImage,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView frameImage,
      @NonNull GiftAvatarView avatarView, @NonNull ImageView crownImage,
      @NonNull ImageView ribbonImage, @NonNull ImageView heartImage, @NonNull TextView nameText,
      @NonNull GiftAvatarView partnerAvatarView, @NonNull ImageView leftWingImage,
      @NonNull ImageView rightWingImage, @NonNull ImageView haloImage, @NonNull ImageView sealImage,
      @NonNull ImageView starImage, @NonNull GiftEffectFlowerView bottomFlowerView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.flowerView = flowerView;
    this.sparkleImage = sparkleImage;
    this.contentLayout = contentLayout;
    this.frameImage = frameImage;
    this.avatarView = avatarView;
    this.crownImage = crownImage;
    this.ribbonImage = ribbonImage;
    this.heartImage = heartImage;
    this.nameText = nameText;
    this.partnerAvatarView = partnerAvatarView;
    this.leftWingImage = leftWingImage;
    this.rightWingImage = rightWingImage;
    this.haloImage = haloImage;
    this.sealImage = sealImage;
    this.starImage = starImage;
    this.bottomFlowerView = bottomFlowerView;
    this.avatarImage = backgroundImage;
    this.bottomStar = starImage;
    this.giftLeftStar1 = leftWingImage;
    this.giftLeftStar2 = crownImage;
    this.giftLeftStar3 = ribbonImage;
    this.giftRightStar1 = rightWingImage;
    this.giftRightStar2 = heartImage;
    // This field is not passed in by bind but resolved here by calling findViewById on the root,
    // which searches the root and its whole subtree for R.id.giftTopStar.
    this.giftTopStar = rootView.findViewById(R.id.giftTopStar);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSweetheartsSuperEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, so the parent only supplies layout params. The
    // root is then added by hand when asked, and bind runs on that same root either way.
    View root = inflater.inflate(R.layout.gift_sweethearts_super_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSweetheartsSuperEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // A return inside this block skips the throw that follows it. For example, if heartImage is
    // absent, the lookups before it succeed and id is still R.id.heartImage when control leaves,
    // so the message names only that view even if later views are also missing.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // container is not looked up, because ViewBindings.findChildViewById searches only beneath
      // the root; the root is cast instead, and a root of any other type fails here with
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.flowerView;
      GiftEffectFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.sparkleImage;
      ImageView sparkleImage = ViewBindings.findChildViewById(rootView, id);
      if (sparkleImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.avatarView;
      GiftAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.crownImage;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.ribbonImage;
      ImageView ribbonImage = ViewBindings.findChildViewById(rootView, id);
      if (ribbonImage == null) {
        break missingId;
      }

      id = R.id.heartImage;
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      // The nameText field is filled from the id sweetheartNameText, not from an id named
      // nameText, so renaming that id in the layout must be matched here.
      id = R.id.sweetheartNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.partnerAvatarView;
      GiftAvatarView partnerAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (partnerAvatarView == null) {
        break missingId;
      }

      id = R.id.leftWingImage;
      ImageView leftWingImage = ViewBindings.findChildViewById(rootView, id);
      if (leftWingImage == null) {
        break missingId;
      }

      id = R.id.rightWingImage;
      ImageView rightWingImage = ViewBindings.findChildViewById(rootView, id);
      if (rightWingImage == null) {
        break missingId;
      }

      id = R.id.haloImage;
      ImageView haloImage = ViewBindings.findChildViewById(rootView, id);
      if (haloImage == null) {
        break missingId;
      }

      id = R.id.sealImage;
      ImageView sealImage = ViewBindings.findChildViewById(rootView, id);
      if (sealImage == null) {
        break missingId;
      }

      id = R.id.starImage;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.bottomFlowerView;
      GiftEffectFlowerView bottomFlowerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlowerView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and container end up as
      // the same object.
      return new GiftSweetheartsSuperEffectBinding((RelativeLayout) rootView, backgroundImage,
          container, flowerView, sparkleImage, contentLayout, frameImage, avatarView, crownImage,
          ribbonImage, heartImage, nameText, partnerAvatarView, leftWingImage, rightWingImage,
          haloImage, sealImage, starImage, bottomFlowerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
