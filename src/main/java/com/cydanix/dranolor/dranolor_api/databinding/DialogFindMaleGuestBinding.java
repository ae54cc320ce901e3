/*
 * Binds the views of the dialog_find_male_guest layout, whose root is a ConstraintLayout, into
 * typed final fields. inflate builds the layout and hands its root to bind. bind looks up fourteen
 * child views by id in a fixed order and passes them with the root to the constructor. These
 * include a RecyclerView, three image views, three numbered linear layouts and five text views.
 * The first id not found ends the lookups and is reported by name in a NullPointerException, so a
 * binding is either complete or not made.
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

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class DialogFindMaleGuestBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from male_guest_frame; like every child here, it must exist below the root or bind
   * throws.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fifthText;

  /**
   * Bound from male_guest_layout, separate from the three numbered linear layouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView fourthText;

  /**
   * Bound from male_guest_list; this binding only holds the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Stores the arguments without checks; the parameter order differs from the field order, so
   * bind's call must follow the order declared here.
   */
  public DialogFindMaleGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.firstLinearLayout = firstLinearLayout;
    this.firstText = firstText;
    this.linearLayout = linearLayout;
    this.fourthText = fourthText;
    this.recyclerView = recyclerView;
    this.secondImage = secondImage;
    this.secondLinearLayout = secondLinearLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.thirdImage = thirdImage;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fifthText = fifthText;
  }

  /**
   * Returns the ConstraintLayout root, the type bind casts to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then adds the root to
   * parent when attachToParent is true.
   */
  @NonNull
  public static DialogFindMaleGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.dialog_find_male_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every one of the fourteen child views is found; otherwise it
   * throws.
   */
  @NonNull
  public static DialogFindMaleGuestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the one that was not found.
    // Example: if male_guest_list is missing, the frame and layout lookups pass and the block is
    // left with id equal to male_guest_list.
    missingId: {
      id = DranoLorApiConstants.male_guest_frame;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_first_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_second_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_third_layout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.male_guest_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogFindMaleGuestBinding((ConstraintLayout) rootView, frameLayout, linearLayout,
          recyclerView, firstImage, secondImage, thirdImage, firstLinearLayout, secondLinearLayout,
          thirdLinearLayout, firstText, secondText, thirdText, fourthText, fifthText);
    }
    // Converts the missing id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
