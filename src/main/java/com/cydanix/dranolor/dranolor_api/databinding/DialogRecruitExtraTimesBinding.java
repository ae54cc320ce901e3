/*
 * Binds the recruit extra times dialog layout to eleven required views: a frame, a nested
 * constraint container, two guidelines, four images, a linear layout, a scroll view and a text.
 * inflate creates the tree from the layout resource and can attach it to a parent, then calls
 * bind. bind checks each id in declaration order and throws a NullPointerException naming the
 * first one missing. It constructs the binding only when every lookup succeeds. Two of the image
 * ids are shared with the confession card and CP PK invite bindings, so those layouts and this one
 * depend on the same constants.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogRecruitExtraTimesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A second ConstraintLayout separate from rootView; it is found by id under the root, while
   * rootView comes from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Both guidelines are required views, so a layout that drops either one stops binding even
   * though guidelines only position other views.
   */
  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  /**
   * Stores all twelve references with no checks of its own; bind is the path that guarantees none
   * of them is null.
   */
  public DialogRecruitExtraTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull Guideline guidelineOne, @NonNull Guideline guidelineTwo,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecruitExtraTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not the parent; bind needs
    // that root to search under.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_recruit_extra_times, parent, false);
    // A true flag calls addView on parent, so it needs a non-null parent; the root is added before
    // binding runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecruitExtraTimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame is checked first, so a layout missing only the frame and the text reports the
      // frame.
      id = DranoLorApiConstants.recruit_extra_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recruit_extra_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recruit_extra_guideline_one;
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recruit_extra_guideline_two;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      // This id is the same constant the CP PK invite binding uses for its second image, so
      // renaming it in one layout affects the other binding.
      id = DranoLorApiConstants.cp_pk_recruit_image;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recruit_extra_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // Shares its id constant with the confession card binding's second image, in the same way as
      // the first image above.
      id = DranoLorApiConstants.confession_recruit_image;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recruit_extra_image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recruit_extra_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so the scroll view may sit inside the container
      // rather than directly under the root.
      id = DranoLorApiConstants.recruit_extra_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recruit_extra_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The cast of rootView throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogRecruitExtraTimesBinding((ConstraintLayout) rootView, frameLayout,
          containerLayout, guidelineOne, guidelineTwo, imageOne, imageTwo, imageThree, imageFour,
          linearLayout, scrollView, textView);
    }
    // id still holds the constant of the failed lookup, and getResourceName expands it to a full
    // resource name. An unknown id makes that call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
