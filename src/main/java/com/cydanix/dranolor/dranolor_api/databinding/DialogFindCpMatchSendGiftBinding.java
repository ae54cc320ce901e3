/*
 * Binds the views of the dialog_find_cp_match_send_gift layout into typed final fields, so callers
 * can reach them without their own lookups. A caller either calls inflate, which builds the layout
 * and hands its root to bind, or calls bind on a root it already has. bind looks up fifteen child
 * views by id in a fixed order and passes them, with the root cast to FrameLayout, to the
 * constructor. The first id not found stops the lookups and is reported in a NullPointerException.
 * getRoot returns that same root, which is the view to show.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * Each instance holds one set of view references for one inflated layout; every field is final and
 * set once in the constructor.
 */
public final class DialogFindCpMatchSendGiftBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final RadioButton fourthRadio;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextView secondText;

  /**
   * A custom view class rather than a plain LinearLayout, so the view found by its id must be of
   * this class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StateLinearLayout stateContainer;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RadioButton thirdRadio;

  /**
   * Looked up by the shared gift_text id rather than a match_gift_ id, so it is whichever view in
   * this layout carries that id.
   */
  @NonNull
  public final TextView thirdText;

  public DialogFindCpMatchSendGiftBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout giftContainer, @NonNull StateLinearLayout stateContainer,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioButton thirdRadio, @NonNull RadioButton fourthRadio, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.giftContainer = giftContainer;
    this.stateContainer = stateContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  /**
   * Returns the constructor's root, narrowing the ViewBinding return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater take layout params from parent
   * without adding the view; when attachToParent is true the root is added afterwards, becoming
   * parent's last child.
   */
  @NonNull
  public static DialogFindCpMatchSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.dialog_find_cp_match_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the child views of an already inflated root and either returns a fully filled binding
   * or throws; it never returns a partly filled one.
   */
  @NonNull
  public static DialogFindCpMatchSendGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Every failed lookup breaks to the code after this block, and because id is set before each
    // lookup it still holds the id that was not found. Example: if the first and second images
    // exist but the third does not, id equals match_gift_third_image when the block is left.
    missingId: {
      id = DranoLorApiConstants.match_gift_first_image;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the id.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_container;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_state_container;
      StateLinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gift_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_second_radio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_third_radio;
      RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_fourth_radio;
      RadioButton fourthRadio = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadio == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.match_gift_seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogFindCpMatchSendGiftBinding((FrameLayout) rootView, firstImage, secondImage,
          thirdImage, giftContainer, stateContainer, firstText, secondText, thirdText, firstRadio,
          secondRadio, thirdRadio, fourthRadio, fifthText, sixthText, seventhText);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
