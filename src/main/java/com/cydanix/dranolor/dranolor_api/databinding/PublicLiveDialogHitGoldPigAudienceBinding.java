/*
 * Binds the gold pig audience dialog layout. Its root ConstraintLayout is exposed twice, as
 * rootView and as contentLayout. inflate creates the view tree and passes the root to bind, which
 * casts the root first. bind then looks up nineteen children in a fixed order: an overlay layout,
 * seven images, three containers, a RecyclerView, two SVGA image views and five text views. It
 * calls the constructor only when all of them are found; the first absent id ends the lookups with
 * a NullPointerException carrying the resource name.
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
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Every field is final and set once at construction, so a binding's references stay tied to the
 * single view tree it was built from.
 */
public final class PublicLiveDialogHitGoldPigAudienceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, because bind passes the cast root
   * into both slots.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final StateLinearLayout stateContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitSVGAImageView firstSvgaView;

  @NonNull
  public final UiKitSVGAImageView secondSvgaView;

  @NonNull
  public final StateTextView firstStateText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final StateTextView secondStateText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * rootView and contentLayout are separate parameters, so a direct caller could pass two
   * different layouts; bind passes one object for both.
   */
  public PublicLiveDialogHitGoldPigAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout overlayLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull ImageView seventhImage, @NonNull LinearLayout listContainer,
      @NonNull StateLinearLayout stateContainer, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView recyclerView, @NonNull UiKitSVGAImageView firstSvgaView,
      @NonNull UiKitSVGAImageView secondSvgaView, @NonNull StateTextView firstStateText,
      @NonNull TextView firstText, @NonNull StateTextView secondStateText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.listContainer = listContainer;
    this.stateContainer = stateContainer;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.firstSvgaView = firstSvgaView;
    this.secondSvgaView = secondSvgaView;
    this.firstStateText = firstStateText;
    this.firstText = firstText;
    this.secondStateText = secondStateText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Returns the ConstraintLayout type, so callers can use constraint-specific APIs on the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root takes layout parameters from parent but is attached only by the explicit addView,
   * which needs a non-null parent when attachToParent is true. A later failure in bind leaves an
   * attached root behind.
   */
  @NonNull
  public static PublicLiveDialogHitGoldPigAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_hit_gold_pig_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById checks only descendants and returns null for a root that is not a ViewGroup.
   * A view found under a matching id but of a class other than the local's type throws
   * ClassCastException on assignment, not the missing-view error.
   */
  @NonNull
  public static PublicLiveDialogHitGoldPigAudienceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The contentLayout cast below cannot break, so it needs no id assignment. Every later break
    // is preceded by an id assignment, which Java's definite-assignment rule requires for the name
    // lookup after the block.
    missingId: {
      // The root view itself also carries an id of its own.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root was cast before this first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before any child is checked. In the other two bindings, the root
      // cast comes after all lookups.
      id = DranoLorApiConstants.gold_pig_overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_fifth_image;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_sixth_image;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_seventh_image;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_state_container;
      StateLinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup's type is inferred from the local variable, so a view under this id must be a
      // UiKitSVGAImageView or a subclass of it. A plain ImageView there would throw
      // ClassCastException.
      id = DranoLorApiConstants.gold_pig_first_svga_view;
      UiKitSVGAImageView firstSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (firstSvgaView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_second_svga_view;
      UiKitSVGAImageView secondSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (secondSvgaView == null) {
        break missingId;
      }

      // The state text views and plain text views are looked up under distinct ids. Swapping their
      // order in the layout changes nothing here, but a class mismatch under either id fails on
      // assignment.
      id = DranoLorApiConstants.gold_pig_first_state_text;
      StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
      if (firstStateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_second_state_text;
      StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
      if (secondStateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gold_pig_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // rootView is cast a second time to the same type already held in contentLayout. Argument
      // order must match the constructor's, where runs of ImageView and TextView parameters would
      // let a swapped pair compile unnoticed.
      return new PublicLiveDialogHitGoldPigAudienceBinding((ConstraintLayout) rootView,
          contentLayout, overlayLayout, firstImage, secondImage, thirdImage, fourthImage,
          fifthImage, sixthImage, seventhImage, listContainer, stateContainer, frameContainer,
          recyclerView, firstSvgaView, secondSvgaView, firstStateText, firstText, secondStateText,
          secondText, thirdText);
    }
    // If the layout's resources do not know id, getResourceName throws Resources.NotFoundException
    // and the message below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
