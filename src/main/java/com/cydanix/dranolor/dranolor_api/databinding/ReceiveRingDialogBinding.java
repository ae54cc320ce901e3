/*
 * Gathers the views of a dialog layout built on a FrameLayout root into one holder object. The
 * holder has fifteen required child views passed to the constructor with the root, and five
 * optional views set afterwards. bind checks the required views in a fixed order and stops at the
 * first absent one with a NullPointerException naming it. Only when every required view is present
 * does it build the holder and fill the optional fields. inflate creates the layout and then
 * delegates to bind, so both paths share the same checks.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;

public final class ReceiveRingDialogBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ConstraintLayout container;

    public final View backgroundView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final LinearLayout bottomLayout;

    public final UiKitSVGAImageView firstSvgaImage;

    public final GiftTransparentVideoViewV2 giftVideo;

    public final UiKitSVGAImageView secondSvgaImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2 screenGiftVideo;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.daltavia.core.uikit.view.UiKitSVGAImageView screenGiftSvga;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View dialogView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivSendGift;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvSendCount;

  /**
   * Takes the root and the fifteen required views only. The five optional fields are not set here
   * and stay null until bind assigns them, so a binding built directly with this constructor has
   * none of them.
   */
  public ReceiveRingDialogBinding(FrameLayout rootView, ConstraintLayout container,
            View backgroundView, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage, LinearLayout bottomLayout,
            UiKitSVGAImageView firstSvgaImage, GiftTransparentVideoViewV2 giftVideo,
            UiKitSVGAImageView secondSvgaImage, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootView = rootView;
        this.container = container;
        this.backgroundView = backgroundView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.bottomLayout = bottomLayout;
        this.firstSvgaImage = firstSvgaImage;
        this.giftVideo = giftVideo;
        this.secondSvgaImage = secondSvgaImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each required lookup assigns id before searching, so on failure the throw below reports
     * exactly that view. The order of these checks decides which id is named when several views
     * are missing. For example, with both giftVideo and fifthText absent, the message names the
     * giftVideo resource, because its check breaks out first.
     */
    public static ReceiveRingDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = DranoLorApiConstants.containerId;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = DranoLorApiConstants.backgroundId;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.firstImageId;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondImageId;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.thirdImageId;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.fourthImageId;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.bottomLayoutId;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.firstSvgaImageId;
            UiKitSVGAImageView firstSvgaImage = ViewBindings.findChildViewById(rootView, id);
            if (firstSvgaImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.giftVideoId;
            GiftTransparentVideoViewV2 giftVideo = ViewBindings.findChildViewById(rootView, id);
            if (giftVideo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondSvgaImageId;
            UiKitSVGAImageView secondSvgaImage = ViewBindings.findChildViewById(rootView, id);
            if (secondSvgaImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.firstTextId;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondTextId;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.thirdTextId;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.fourthTextId;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.fifthTextId;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // This is reached only once all fifteen lookups have returned non-null. The cast to
            // FrameLayout throws ClassCastException if the root is some other view type.
            ReceiveRingDialogBinding binding = new ReceiveRingDialogBinding((FrameLayout) rootView, container, backgroundView,
                    firstImage, secondImage, thirdImage, fourthImage, bottomLayout,
                    firstSvgaImage, giftVideo, secondSvgaImage, firstText, secondText,
                    thirdText, fourthText, fifthText);
      // The optional lookups use R.id values rather than DranoLorApiConstants, and plain
      // findViewById, which returns null instead of breaking to the throw. A missing optional view
      // therefore leaves its field null without failing bind. Unlike findChildViewById, which
      // searches only the root's children and below, findViewById also checks the root view
      // itself.
      binding.screenGiftVideo = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.screenGiftVideo);
      binding.screenGiftSvga = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.screenGiftSvga);
      binding.dialogView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.dialogView);
      binding.ivSendGift = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivSendGift);
      binding.tvSendCount = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvSendCount);
      return binding;
        }
        // This runs only after a break above, with id holding the first required view that was not
        // found. getResourceName turns that integer into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ReceiveRingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new root rather than parent,
        // which bind needs for its lookups and cast. A non-null parent still supplies the root's
        // layout parameters, and the root is attached explicitly below.
        View root = inflater.inflate(DranolorApiResourceIds.receiveRingDialogLayout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
