/*
 * Wraps a FrameLayout root and its eleven named children so callers reach them through final
 * fields instead of id lookups. Only bind creates an instance from a view tree: the caller
 * inflates the layout and passes the root. bind then resolves the avatar frame, three images, the
 * info layout, the animation view and five texts, in that order. The first child not found ends
 * the lookup with a NullPointerException carrying its resource name; when all are found, the root
 * is cast and the instance returned.
 */
package com.cydanix.zalvonor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class ZalvonorRelationNormalViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  /**
   * The three image fields map to backgroundImage, relationImage and relationBadgeImage, in that
   * order, so firstImage holds the view the layout puts under backgroundImage.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * infoLayout must be a LinearLayout in the layout. A view of another class with this id makes
   * bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final UiKitSVGAImageView animationView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView tagText;

  public ZalvonorRelationNormalViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarFrame, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout infoLayout, @NonNull UiKitSVGAImageView animationView,
      @NonNull TextView ageText, @NonNull TextView cityText, @NonNull TextView nameText,
      @NonNull TextView remarkText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.infoLayout = infoLayout;
    this.animationView = animationView;
    this.ageText = ageText;
    this.cityText = cityText;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a FrameLayout root. The cast is the last step, so a tree with all eleven children but
   * another root type still fails, with ClassCastException.
   */
  @NonNull
  public static ZalvonorRelationNormalViewBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Every lookup stores its id before searching, so a break leaves id on the failed one. With
    // animationView and ageText both absent, the error names animationView.
    missingId: {
      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.relationImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.relationBadgeImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.animationView;
      UiKitSVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // All eleven references are non-null here, which matches the @NonNull fields.
      return new ZalvonorRelationNormalViewBinding((FrameLayout) rootView, avatarFrame,
          firstImage, secondImage, thirdImage, infoLayout, animationView, ageText, cityText,
          nameText, remarkText, tagText);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // and that exception then surfaces in place of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
