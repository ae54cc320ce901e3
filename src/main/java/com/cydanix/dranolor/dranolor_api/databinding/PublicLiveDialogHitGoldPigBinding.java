/*
 * Holds typed references to the views of the layout
 * DranolorApiResourceIds.public_live_dialog_hit_gold_pig, so callers read fields instead of
 * looking up ids themselves. inflate builds the view tree with a LayoutInflater, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each child id in a fixed order and
 * passes the results to the constructor, or throws naming the first id it could not find. The
 * binding keeps no state beyond its final fields, which are set once and point into the single
 * view tree it was built from, so each inflated tree needs its own binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; all twenty-two fields
 * are final and are assigned only by the constructor.
 */
public final class PublicLiveDialogHitGoldPigBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root view to ConstraintLayout and passes it for both
   * parameters, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView pigImage;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * svgaAnimation and svgaEffect share a type but come from the different ids svga_animation and
   * svga_effect, so swapping the two lookups in bind would bind the wrong views without any error.
   */
  @NonNull
  public final UiKitSVGAImageView svgaAnimation;

  @NonNull
  public final UiKitSVGAImageView svgaEffect;

  @NonNull
  public final StateTextView confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateTextView cancelButton;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final StateTextView submitButton;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that
   * guarantees each one was found, so a direct caller takes on that guarantee.
   */
  public PublicLiveDialogHitGoldPigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView topImage, @NonNull ImageView bottomImage, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull ImageView closeImage, @NonNull ImageView pigImage,
      @NonNull ImageView coinImage, @NonNull LinearLayout footerLayout,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitSVGAImageView svgaAnimation, @NonNull UiKitSVGAImageView svgaEffect,
      @NonNull StateTextView confirmButton, @NonNull TextView titleText,
      @NonNull StateTextView cancelButton, @NonNull TextView goldText, @NonNull TextView priceText,
      @NonNull TextView hintText, @NonNull StateTextView submitButton) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.closeImage = closeImage;
    this.pigImage = pigImage;
    this.coinImage = coinImage;
    this.footerLayout = footerLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.svgaAnimation = svgaAnimation;
    this.svgaEffect = svgaEffect;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.goldText = goldText;
    this.priceText = priceText;
    this.hintText = hintText;
    this.submitButton = submitButton;
  }

  /**
   * Returns the outermost ConstraintLayout, which is the same view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogHitGoldPigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // for the root, and the root is then added explicitly with addView; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_hit_gold_pig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths go through bind, so a layout missing any required id throws here instead of
    // returning a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogHitGoldPigBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below,
    // with id still holding the id that failed.
    missingId: {
      // The root itself serves as container; this cast throws ClassCastException before any lookup
      // runs if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss: if content_layout is found but
      // top_image is not, id is left at top_image and only that name is reported, even when later
      // ids are also absent.
      id = DranoLorApiConstants.content_layout;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the result is cast to the declared type on assignment, so a view of another class
      // under that id fails with ClassCastException rather than taking the null branch.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pig_image;
      ImageView pigImage = ViewBindings.findChildViewById(rootView, id);
      if (pigImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svga_animation;
      UiKitSVGAImageView svgaAnimation = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimation == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svga_effect;
      UiKitSVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = DranoLorApiConstants.confirm_button;
      StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cancel_button;
      StateTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_text;
      TextView goldText = ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.submit_button;
      StateTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root is passed twice, once as rootView
      // and once as container.
      return new PublicLiveDialogHitGoldPigBinding((ConstraintLayout) rootView, container,
          contentLayout, topImage, bottomImage, leftImage, rightImage, closeImage, pigImage,
          coinImage, footerLayout, frameLayout, recyclerView, svgaAnimation, svgaEffect,
          confirmButton, titleText, cancelButton, goldText, priceText, hintText, submitButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name, so the failure points at the missing id at bind
    // time instead of showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
