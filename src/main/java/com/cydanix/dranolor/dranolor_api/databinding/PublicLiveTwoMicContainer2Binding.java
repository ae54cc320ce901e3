/*
 * Gives typed access to the child views of one inflated layout whose root is a ConstraintLayout,
 * so callers reach each view through a final field instead of looking it up again. inflate builds
 * the view tree from the layout resource, optionally adds it to the given parent, and then hands
 * the root to bind. bind looks up every child id in a fixed order and stops at the first id that
 * is not found, throwing a NullPointerException that names that id's resource. Only when every
 * lookup succeeds does bind call the constructor, so a binding returned by bind holds no null
 * field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveLightButton;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveTwoMicContainer2Binding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this id is accepted, while the other fields need
   * their exact declared class.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final UiKitSVGAImageView svgaTop;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final UiKitSVGAImageView svgaBadge;

  @NonNull
  public final PublicLiveLightButton lightButton1;

  @NonNull
  public final UiKitSVGAImageView svgaEffectLeft;

  @NonNull
  public final UiKitSVGAImageView svgaEffectRight;

  @NonNull
  public final LinearLayout layoutSlot1;

  @NonNull
  public final LinearLayout layoutSlot2;

  @NonNull
  public final LinearLayout layoutSlot3;

  @NonNull
  public final LinearLayout layoutSlot4;

  /**
   * ViewBindings.findChildViewById is generic, so the cast to this custom view class happens at
   * the assignment in bind. A view of another class at this id fails there with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final PublicLiveEasyMicItemView micItem1;

  @NonNull
  public final PublicLiveEasyMicItemView micItem2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UiKitSVGAImageView svgaRing1;

  @NonNull
  public final UiKitSVGAImageView svgaRing2;

  @NonNull
  public final UiKitSVGAImageView svgaRing3;

  @NonNull
  public final UiKitSVGAImageView svgaRing4;

  @NonNull
  public final PublicLiveLightButton lightButton2;

  @NonNull
  public final UiKitSVGAImageView svgaRing5;

  @NonNull
  public final UiKitSVGAImageView svgaRing6;

  @NonNull
  public final TextView textName1;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textTag1;

  @NonNull
  public final TextView textTag2;

  @NonNull
  public final TextView textTag3;

  @NonNull
  public final TextView textTag4;

  @NonNull
  public final TextView textTag5;

  @NonNull
  public final TextView textTag6;

  @NonNull
  public final TextView textTag7;

  @NonNull
  public final TextView textTag8;

  public PublicLiveTwoMicContainer2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View maskView, @NonNull UiKitSVGAImageView svgaTop, @NonNull FrameLayout frameTop,
      @NonNull FrameLayout frameBottom, @NonNull ImageView imageBadge,
      @NonNull UiKitSVGAImageView svgaBadge, @NonNull PublicLiveLightButton lightButton1,
      @NonNull UiKitSVGAImageView svgaEffectLeft, @NonNull UiKitSVGAImageView svgaEffectRight,
      @NonNull LinearLayout layoutSlot1, @NonNull LinearLayout layoutSlot2,
      @NonNull LinearLayout layoutSlot3, @NonNull LinearLayout layoutSlot4,
      @NonNull PublicLiveEasyMicItemView micItem1, @NonNull PublicLiveEasyMicItemView micItem2,
      @NonNull ProgressBar progressBar, @NonNull UiKitSVGAImageView svgaRing1,
      @NonNull UiKitSVGAImageView svgaRing2, @NonNull UiKitSVGAImageView svgaRing3,
      @NonNull UiKitSVGAImageView svgaRing4, @NonNull PublicLiveLightButton lightButton2,
      @NonNull UiKitSVGAImageView svgaRing5, @NonNull UiKitSVGAImageView svgaRing6,
      @NonNull TextView textName1, @NonNull TextView textName2, @NonNull TextView textTag1,
      @NonNull TextView textTag2, @NonNull TextView textTag3, @NonNull TextView textTag4,
      @NonNull TextView textTag5, @NonNull TextView textTag6, @NonNull TextView textTag7,
      @NonNull TextView textTag8) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.svgaTop = svgaTop;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.imageBadge = imageBadge;
    this.svgaBadge = svgaBadge;
    this.lightButton1 = lightButton1;
    this.svgaEffectLeft = svgaEffectLeft;
    this.svgaEffectRight = svgaEffectRight;
    this.layoutSlot1 = layoutSlot1;
    this.layoutSlot2 = layoutSlot2;
    this.layoutSlot3 = layoutSlot3;
    this.layoutSlot4 = layoutSlot4;
    this.micItem1 = micItem1;
    this.micItem2 = micItem2;
    this.progressBar = progressBar;
    this.svgaRing1 = svgaRing1;
    this.svgaRing2 = svgaRing2;
    this.svgaRing3 = svgaRing3;
    this.svgaRing4 = svgaRing4;
    this.lightButton2 = lightButton2;
    this.svgaRing5 = svgaRing5;
    this.svgaRing6 = svgaRing6;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textTag1 = textTag1;
    this.textTag2 = textTag2;
    this.textTag3 = textTag3;
    this.textTag4 = textTag4;
    this.textTag5 = textTag5;
    this.textTag6 = textTag6;
    this.textTag7 = textTag7;
    this.textTag8 = textTag8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static PublicLiveTwoMicContainer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the attach step to the caller. It also makes inflate return the
    // layout's own root rather than the parent.
    View root = inflater.inflate(DranolorApiResourceIds.layoutTwoMicContainer2, parent, false);
    if (attachToParent) {
      // The view is added after inflation, so it keeps the layout params that were created during
      // inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition is that rootView is a ConstraintLayout. The cast only runs after all lookups
   * pass, so a wrong root type with every child present fails with ClassCastException when the
   * binding is built.
   */
  @NonNull
  public static PublicLiveTwoMicContainer2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Every break follows an assignment to id, which keeps id definitely assigned for the code
    // after the block. For example, if the frameTop lookup returns null, id still holds
    // frameTopId, the break skips every later lookup, and the exception names that id.
    missingId: {
      id = DranoLorApiConstants.maskViewId;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself. It returns null when nothing matches, which is what triggers the break.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaTopId;
      // The lookup order decides which id gets reported. When several views are missing, only the
      // first one in this sequence appears in the exception.
      UiKitSVGAImageView svgaTop = ViewBindings.findChildViewById(rootView, id);
      if (svgaTop == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameTopId;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameBottomId;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageBadgeId;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaBadgeId;
      UiKitSVGAImageView svgaBadge = ViewBindings.findChildViewById(rootView, id);
      if (svgaBadge == null) {
        break missingId;
      }

      id = DranoLorApiConstants.lightButton1Id;
      PublicLiveLightButton lightButton1 = ViewBindings.findChildViewById(rootView, id);
      if (lightButton1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaEffectLeftId;
      UiKitSVGAImageView svgaEffectLeft = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectLeft == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaEffectRightId;
      UiKitSVGAImageView svgaEffectRight = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectRight == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutSlot1Id;
      LinearLayout layoutSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlot1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutSlot2Id;
      LinearLayout layoutSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlot2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutSlot3Id;
      LinearLayout layoutSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlot3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutSlot4Id;
      LinearLayout layoutSlot4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlot4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.micItem1Id;
      PublicLiveEasyMicItemView micItem1 = ViewBindings.findChildViewById(rootView, id);
      if (micItem1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.micItem2Id;
      PublicLiveEasyMicItemView micItem2 = ViewBindings.findChildViewById(rootView, id);
      if (micItem2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.progressBarId;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaRing1Id;
      UiKitSVGAImageView svgaRing1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRing1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaRing2Id;
      UiKitSVGAImageView svgaRing2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRing2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaRing3Id;
      UiKitSVGAImageView svgaRing3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRing3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaRing4Id;
      UiKitSVGAImageView svgaRing4 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRing4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.lightButton2Id;
      PublicLiveLightButton lightButton2 = ViewBindings.findChildViewById(rootView, id);
      if (lightButton2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaRing5Id;
      UiKitSVGAImageView svgaRing5 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRing5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgaRing6Id;
      UiKitSVGAImageView svgaRing6 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRing6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textName1Id;
      TextView textName1 = ViewBindings.findChildViewById(rootView, id);
      if (textName1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textName2Id;
      TextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTag1Id;
      TextView textTag1 = ViewBindings.findChildViewById(rootView, id);
      if (textTag1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTag2Id;
      TextView textTag2 = ViewBindings.findChildViewById(rootView, id);
      if (textTag2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTag3Id;
      TextView textTag3 = ViewBindings.findChildViewById(rootView, id);
      if (textTag3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTag4Id;
      TextView textTag4 = ViewBindings.findChildViewById(rootView, id);
      if (textTag4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTag5Id;
      TextView textTag5 = ViewBindings.findChildViewById(rootView, id);
      if (textTag5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTag6Id;
      TextView textTag6 = ViewBindings.findChildViewById(rootView, id);
      if (textTag6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTag7Id;
      TextView textTag7 = ViewBindings.findChildViewById(rootView, id);
      if (textTag7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textTag8Id;
      TextView textTag8 = ViewBindings.findChildViewById(rootView, id);
      if (textTag8 == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null. The arguments must follow the
      // constructor's parameter order, because most neighbouring parameters share a type and the
      // compiler would not catch a swap.
      return new PublicLiveTwoMicContainer2Binding((ConstraintLayout) rootView, maskView, svgaTop,
          frameTop, frameBottom, imageBadge, svgaBadge, lightButton1, svgaEffectLeft,
          svgaEffectRight, layoutSlot1, layoutSlot2, layoutSlot3, layoutSlot4, micItem1, micItem2,
          progressBar, svgaRing1, svgaRing2, svgaRing3, svgaRing4, lightButton2, svgaRing5,
          svgaRing6, textName1, textName2, textTag1, textTag2, textTag3, textTag4, textTag5,
          textTag6, textTag7, textTag8);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    // An id with no matching resource makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource or layout error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
