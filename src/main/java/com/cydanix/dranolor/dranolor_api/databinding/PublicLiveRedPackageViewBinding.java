/*
 * Binds a layout rooted in a ConstraintLayout to a countdown circle, three ImageViews, a
 * FrameLayout container, three UiKitSVGAImageViews and two TextViews. inflate builds the tree and
 * passes it to bind. bind checks the eleven children in a fixed order and stops with an exception
 * naming the first id it cannot find. The constructor stores the references, and getRoot returns
 * the outer layout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitCountDownCircleView;

public final class PublicLiveRedPackageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UikitCountDownCircleView countDownView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final UiKitSVGAImageView firstSvga;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout redPacketContainer;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final UiKitSVGAImageView secondSvga;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final UiKitSVGAImageView thirdSvga;

  /**
   * Parameters are grouped by kind (images, container, svga views, texts), which is not the field
   * order. bind passes its arguments in this order. Several groups share a type, so a reorder on
   * one side only would compile and still mix up first, second and third.
   */
  public PublicLiveRedPackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UikitCountDownCircleView countDownView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull FrameLayout redPacketContainer, @NonNull UiKitSVGAImageView firstSvga,
      @NonNull UiKitSVGAImageView secondSvga, @NonNull UiKitSVGAImageView thirdSvga,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.redPacketContainer = redPacketContainer;
    this.firstSvga = firstSvga;
    this.secondSvga = secondSvga;
    this.thirdSvga = thirdSvga;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRedPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned and bound.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(DranoLorApiConstants.public_live_red_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRedPackageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on a break id identifies exactly the child that
    // returned null, and no later child is checked.
    missingId: {
      id = DranolorApiResourceIds.countDownView;
      UikitCountDownCircleView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The container is resolved between the images and the svga views. Its position only affects
      // which id is reported when several children are missing.
      id = DranolorApiResourceIds.redPacketContainer;
      FrameLayout redPacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketContainer == null) {
        break missingId;
      }

      // The three UiKitSVGAImageView lookups share a type. Each one must use its own id, or two
      // fields would end up referencing the same view.
      id = DranolorApiResourceIds.firstSvga;
      UiKitSVGAImageView firstSvga = ViewBindings.findChildViewById(rootView, id);
      if (firstSvga == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.secondSvga;
      UiKitSVGAImageView secondSvga = ViewBindings.findChildViewById(rootView, id);
      if (secondSvga == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.thirdSvga;
      UiKitSVGAImageView thirdSvga = ViewBindings.findChildViewById(rootView, id);
      if (thirdSvga == null) {
        break missingId;
      }

      // The text views are found through the redPackage-prefixed ids, so a missing text view is
      // reported under those resource names.
      id = DranolorApiResourceIds.redPackageFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.redPackageSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded. The root is cast to ConstraintLayout
      // here.
      return new PublicLiveRedPackageViewBinding((ConstraintLayout) rootView, countDownView,
          firstImage, secondImage, thirdImage, redPacketContainer, firstSvga, secondSvga, thirdSvga,
          firstText, secondText);
    }
    // Example: if firstImage and thirdSvga are both missing, the search stops at firstImage, so
    // the message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
