/*
 * Turns the view tree of R.layout.resource_id50 into one object of typed, final view references.
 * inflate builds that tree without attaching it, adds it to parent only when asked, and passes it
 * to bind, which also accepts a tree built elsewhere. bind finds thirteen required children by ID
 * and gives them, with the root, to the constructor. The constructor stores each view under its
 * plain name, and ten of them again under an alias, so both fields name one object.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class RecommendDialogFleetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so any other root type
   * fails there.
   */
  @NonNull
  public final FrameLayout rootView;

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
  public final ConstraintLayout firstLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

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
   * tvFirst, tvSecond and tvThird hold the same objects as firstText, secondText and thirdText, so
   * a change made through either name shows on one view.
   */
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * tvFirstState and tvSecondState alias firstStateText and secondStateText the same way.
   */
  @NonNull
  public final StateTextView tvFirstState;

  @NonNull
  public final StateTextView tvSecondState;

  /**
   * ivFirst, ivThird, ivFourth and ivFifth alias firstImage, thirdImage, fourthImage and
   * fifthImage; secondImage has no alias.
   */
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final ImageView ivFifth;

  /**
   * Same LinearLayout as linearLayout.
   */
  @NonNull
  public final LinearLayout rlFleet;

  /**
   * Takes only the fourteen distinct views and fills every alias from these parameters, so an
   * alias can never point at a different view than its plain field.
   */
  public RecommendDialogFleetBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull ConstraintLayout firstLayout, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull StateTextView firstStateText,
      @NonNull TextView firstText, @NonNull StateTextView secondStateText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstLayout = firstLayout;
    this.linearLayout = linearLayout;
    this.secondLayout = secondLayout;
    this.firstStateText = firstStateText;
    this.firstText = firstText;
    this.secondStateText = secondStateText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tvFirst = firstText;
    this.tvSecond = secondText;
    this.tvThird = thirdText;
    this.tvFirstState = firstStateText;
    this.tvSecondState = secondStateText;
    this.ivFirst = firstImage;
    this.ivThird = thirdImage;
    this.ivFourth = fourthImage;
    this.ivFifth = fifthImage;
    this.rlFleet = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDialogFleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; the add is done by hand below.
    View root = inflater.inflate(R.layout.resource_id50, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so if a required child is missing, the root is already in parent
    // when the exception leaves.
    return bind(root);
  }

  /**
   * Checks thirteen IDs in fixed order, imageId01 and imageId05 to imageId08 first; the first one
   * not found under rootView ends the search, so only that ID is reported even when several are
   * absent.
   */
  @NonNull
  public static RecommendDialogFleetBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.imageId01;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageId05;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.imageId06;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.imageId07;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.imageId08;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.firstLayoutId;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutId;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.secondLayoutId;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.firstStateTextId;
      StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
      if (firstStateText == null) {
        break missingId;
      }

      id = R.id.firstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondStateTextId;
      StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
      if (secondStateText == null) {
        break missingId;
      }

      id = R.id.secondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new RecommendDialogFleetBinding((FrameLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, firstLayout, linearLayout, secondLayout,
          firstStateText, firstText, secondStateText, secondText, thirdText);
    }
    // getResourceName turns the ID into its full package:type/entry name for the message; an ID it
    // cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
