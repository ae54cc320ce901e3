/*
 * Binds the count-down progress bar layout to typed fields. inflate() builds the view tree from
 * its layout resource and hands the root to bind(). bind() can also be called on a view inflated
 * elsewhere. It looks up ten required children by id and stores them, with the ConstraintLayout
 * root, in an immutable binding. The first child that cannot be found stops binding with a
 * NullPointerException naming its resource.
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
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Every field is final and set once by the constructor, so a binding keeps the views found at bind
 * time; a freshly inflated tree needs a new binding.
 */
public final class PublicLiveCountDownProgressBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * containerLayout comes from the uikit StateLinearLayout class, so bind() needs a view of that
   * class under its id; any other view type makes the assignment throw ClassCastException.
   */
  @NonNull
  public final StateLinearLayout containerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final StateTextView firstStateText;

  @NonNull
  public final StateTextView secondStateText;

  public PublicLiveCountDownProgressBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull StateLinearLayout containerLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull StateTextView firstStateText, @NonNull StateTextView secondStateText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.containerLayout = containerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstStateText = firstStateText;
    this.secondStateText = secondStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveCountDownProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the call returns the layout's own root, not the parent,
    // which bind() needs for its cast; parent only supplies layout params, and attaching happens
    // below on request.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_count_down_progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveCountDownProgressBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break carries exactly the failing id to the
    // error path; e.g. with firstImage and secondImage found but thirdImage missing, three lookups
    // run and the message names countDownThirdImageId's resource.
    missingId: {
      id = DranoLorApiConstants.countDownFirstImageId;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownSecondImageId;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownThirdImageId;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownFourthImageId;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownContainerLayoutId;
      StateLinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownSecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // thirdText is looked up under countDownTextId, the same constant
      // PublicLiveCountDownViewBinding uses for its timeText.
      id = DranoLorApiConstants.countDownTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownFirstStateTextId;
      StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
      if (firstStateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownSecondStateTextId;
      StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
      if (secondStateText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; another root type throws
      // ClassCastException even after every child was found.
      return new PublicLiveCountDownProgressBarViewBinding((ConstraintLayout) rootView, firstImage,
          secondImage, thirdImage, fourthImage, containerLayout, firstText, secondText, thirdText,
          firstStateText, secondStateText);
    }
    // getResourceName turns the saved int id into its package:type/entry name; it throws
    // Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
