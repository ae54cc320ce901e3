/*
 * Holds typed references to a FrameLayout-rooted view tree with an avatar frame, three images, an
 * info layout, an SVGA animation view and five texts. There is no inflate here: callers inflate
 * the tree themselves and pass its root to bind, or call the constructor directly. bind looks up
 * the eleven children in a fixed order and throws a NullPointerException naming the first absent
 * id. When bind succeeds, every field is non-null.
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

public final class ZalvonorRelationNormalView2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  /**
   * firstImage, secondImage and thirdImage are bound to relationImage, relationIconImage and
   * relationTagImage, in that order; the field names carry no link to the ids.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Typed as UiKitSVGAImageView, so the view under animationView must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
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

  public ZalvonorRelationNormalView2Binding(@NonNull FrameLayout rootView,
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
   * The cast of rootView to FrameLayout happens only after all eleven lookups succeed. A root of
   * another type therefore gets past every check and then throws ClassCastException.
   */
  @NonNull
  public static ZalvonorRelationNormalView2Binding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // The labeled block lets each failed check break out with id still set. Checks follow field
    // order, so if both cityText and tagText are absent, the message names cityText.
    missingId: {
      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.relationImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.relationIconImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.relationTagImage;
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

      // rootView becomes both the root returned by getRoot and the tree the children were found
      // in.
      return new ZalvonorRelationNormalView2Binding((FrameLayout) rootView, avatarFrame,
          firstImage, secondImage, thirdImage, infoLayout, animationView, ageText, cityText,
          nameText, remarkText, tagText);
    }
    // The name is read from the view's own resources, so the id must exist in them, or
    // getResourceName throws Resources.NotFoundException. On success the message carries the id's
    // full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
