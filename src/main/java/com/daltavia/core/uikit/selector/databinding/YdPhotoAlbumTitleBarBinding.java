/*
 * Wraps an already inflated title bar view, cast to FrameLayout, with typed fields for its back
 * and more images, action layout and two text views. The only way to build one from a view is
 * bind, which checks the five children in a fixed order. It throws a NullPointerException that
 * names the first missing id. The fragment binding calls bind on the view mapped at its title bar
 * slot.
 */
package com.daltavia.core.uikit.selector.databinding;

import com.daltavia.core.uikit.selector.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class YdPhotoAlbumTitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public YdPhotoAlbumTitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView moreImage, @NonNull LinearLayout actionLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.moreImage = moreImage;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdPhotoAlbumTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing; back_image is
      // checked first.
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type shows
      // up as a ClassCastException and not as a missing-id error.
      return new YdPhotoAlbumTitleBarBinding((FrameLayout) rootView, backImage, moreImage,
          actionLayout, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
