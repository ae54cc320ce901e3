/*
 * Binds the recommend-friend select item, which the recommend/become-friend screen uses for both
 * of its cards. bind takes the root as both root and cvItem, then looks up the image, title and
 * subtitle children in that order. It returns the binding or throws with the first absent ID.
 * There is no inflate, so callers pass an existing view.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binds an item whose root RelativeLayout also serves as cvItem, so root and cvItem always
 * refer to the same view.
 */
public final class MomentItemRecommendFriendSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout cvItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public MomentItemRecommendFriendSelectBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout cvItem, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.cvItem = cvItem;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentItemRecommendFriendSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error, and cvItem itself can never be
      // reported missing.
      RelativeLayout cvItem = (RelativeLayout) rootView;

      id = R.id.selectImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selectTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.selectSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new MomentItemRecommendFriendSelectBinding((RelativeLayout) rootView, cvItem,
          imageView, titleText, subtitleText);
    }
    // Reached only through a break, with id naming the lookup that failed, for example
    // selectTitleText when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
