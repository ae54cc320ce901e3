/*
 * Binds a tip layout rooted at a ConstraintLayout. bind finds an icon, a badge and a text view by
 * id in that order and passes them with the root to the constructor, while inflate inflates the
 * layout and then calls bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveViewThreeMicTaskTipBinding implements ViewBinding {
  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textTip;

  /**
   * imageIcon and imageBadge are both ImageView and are taken by position. bind's argument order
   * must stay icon then badge, or the two fields swap without a compile error.
   */
  public PublicLiveViewThreeMicTaskTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull ImageView imageBadge, @NonNull TextView textTip) {
    this.rootLayout = rootView;
    this.imageIcon = imageIcon;
    this.imageBadge = imageBadge;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveViewThreeMicTaskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attachment is deferred to addView, so root is this
    // layout's own root view.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_view_three_mic_task_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveViewThreeMicTaskTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = DranoLorApiConstants.mic_task_image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.mic_task_image_badge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = DranoLorApiConstants.mic_task_text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      return new PublicLiveViewThreeMicTaskTipBinding((ConstraintLayout) rootView, imageIcon,
          imageBadge, textTip);
    }
    // Example: if the icon and badge exist but mic_task_text_tip does not, id still holds that
    // text id here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
