/*
 * Binds the views of a layout whose root is a CardView to final fields. The root is stored twice,
 * as rootView and as cardView2, because both fields receive the same cast object. inflate creates
 * the tree from the layout resource, optionally attaches it, and passes it to bind. bind casts the
 * root first and then looks up the child ids one by one, stopping at the first id that is missing
 * and throwing a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveViewCloseRelationBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * When built by bind, this is the very same object as rootView, not a separate nested card.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon2;

  @NonNull
  public final ImageView imageIcon3;

  @NonNull
  public final ImageView imageIcon4;

  @NonNull
  public final ImageView imageIcon5;

  @NonNull
  public final ImageView imageIcon6;

  @NonNull
  public final ImageView imageIcon7;

  @NonNull
  public final FrameLayout frameSlot1;

  @NonNull
  public final FrameLayout frameSlot2;

  @NonNull
  public final FrameLayout frameSlot3;

  @NonNull
  public final FrameLayout frameSlot4;

  @NonNull
  public final UiKitSVGAImageView svgaClose;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textAction;

  /**
   * Stores references without checking them; bind is the path that ensures each one is non-null.
   */
  public PublicLiveViewCloseRelationBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2, @NonNull ImageView imageIcon3,
      @NonNull ImageView imageIcon4, @NonNull ImageView imageIcon5, @NonNull ImageView imageIcon6,
      @NonNull ImageView imageIcon7, @NonNull FrameLayout frameSlot1,
      @NonNull FrameLayout frameSlot2, @NonNull FrameLayout frameSlot3,
      @NonNull FrameLayout frameSlot4, @NonNull UiKitSVGAImageView svgaClose,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textAction) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.imageIcon5 = imageIcon5;
    this.imageIcon6 = imageIcon6;
    this.imageIcon7 = imageIcon7;
    this.frameSlot1 = frameSlot1;
    this.frameSlot2 = frameSlot2;
    this.frameSlot3 = frameSlot3;
    this.frameSlot4 = frameSlot4;
    this.svgaClose = svgaClose;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textAction = textAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PublicLiveViewCloseRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent, while the caller still decides whether to attach it.
    View root = inflater.inflate(DranolorApiResourceIds.layoutViewCloseRelation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition is that rootView is a CardView. Unlike the lookups, a wrong root type fails right
   * away with ClassCastException, before any child is checked.
   */
  @NonNull
  public static PublicLiveViewCloseRelationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // the root's descendants and would never return the root itself.
      CardView cardView2 = (CardView) rootView;

      // This is the first assignment to id, so a break here reports imageIcon1Id. The cast above
      // cannot break, so id is always assigned before any break.
      id = DranoLorApiConstants.imageIcon1Id;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageIcon2Id;
      ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageIcon3Id;
      ImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageIcon4Id;
      ImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageIcon5Id;
      ImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageIcon6Id;
      ImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageIcon7Id;
      ImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameSlot1Id;
      FrameLayout frameSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (frameSlot1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameSlot2Id;
      FrameLayout frameSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (frameSlot2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameSlot3Id;
      FrameLayout frameSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (frameSlot3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameSlot4Id;
      FrameLayout frameSlot4 = ViewBindings.findChildViewById(rootView, id);
      if (frameSlot4 == null) {
        break missingId;
      }

      // A view of another class at this id fails at this assignment with ClassCastException, since
      // the generic lookup result is cast to UiKitSVGAImageView here.
      id = DranoLorApiConstants.svgaCloseId;
      UiKitSVGAImageView svgaClose = ViewBindings.findChildViewById(rootView, id);
      if (svgaClose == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTitleId;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textSubtitleId;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textActionId;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      // cardView2 is passed twice, filling both the rootView and cardView2 parameters with one
      // object.
      return new PublicLiveViewCloseRelationBinding(cardView2, cardView2, imageIcon1,
          imageIcon2, imageIcon3, imageIcon4, imageIcon5, imageIcon6, imageIcon7, frameSlot1,
          frameSlot2, frameSlot3, frameSlot4, svgaClose, textTitle, textSubtitle, textAction);
    }
    // Resolves the id of the first missing view into its resource name. An id with no matching
    // resource throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
