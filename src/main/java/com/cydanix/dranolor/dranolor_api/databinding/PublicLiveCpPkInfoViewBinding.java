/*
 * Binds the CP PK info layout, whose root is a FrameLayout, to typed fields. inflate() builds the
 * view tree from its layout resource and passes the root to bind(). bind() resolves twenty-six
 * required children: nine images, seven layouts, a CpPkProgressView and nine texts. It then fills
 * an immutable set of fields. After construction bind() also looks up one optional collapse button
 * and stores it in a mutable field. A missing required child aborts with a NullPointerException
 * naming the first id that failed, checked in field order.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import com.cydanix.dranolor.dranolor_api.R;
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

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.view.CpPkProgressView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * All fields except collapseButton are final and set by the constructor; collapseButton is public
 * and writable, so code holding the binding can reassign it after bind().
 */
public final class PublicLiveCpPkInfoViewBinding implements ViewBinding {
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
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final ImageView ninthImage;

  @NonNull
  public final ConstraintLayout firstLayout;

  /**
   * secondLayout and thirdLayout are StateLinearLayout, fourthLayout is a plain LinearLayout and
   * the other layouts are ConstraintLayout; bind() assigns each lookup to its declared type, so
   * the view under each id must match or ClassCastException is thrown.
   */
  @NonNull
  public final StateLinearLayout secondLayout;

  @NonNull
  public final StateLinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final ConstraintLayout seventhLayout;

  /**
   * bind() requires a CpPkProgressView under progressViewId; a view of another class fails the
   * assignment.
   */
  @NonNull
  public final CpPkProgressView progressView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  public PublicLiveCpPkInfoViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull ImageView seventhImage, @NonNull ImageView eighthImage,
      @NonNull ImageView ninthImage, @NonNull ConstraintLayout firstLayout,
      @NonNull StateLinearLayout secondLayout, @NonNull StateLinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull ConstraintLayout fifthLayout,
      @NonNull ConstraintLayout sixthLayout, @NonNull ConstraintLayout seventhLayout,
      @NonNull CpPkProgressView progressView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText,
      @NonNull TextView eighthText, @NonNull TextView ninthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.progressView = progressView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, which is the same object bind() received.
    return rootView;
  }

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView collapseButton;

  @NonNull
  public static PublicLiveCpPkInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it while
    // returning the layout's own root; addView below attaches only on request, and bind() gets
    // that root either way.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_cp_pk_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveCpPkInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a null result breaks to the error path
    // carrying that id. With all nine images found but firstLayout missing, ten lookups run and
    // the remaining sixteen are skipped. The message then names firstLayoutId's resource.
    missingId: {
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

      id = DranoLorApiConstants.fifthImageId;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.sixthImageId;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.seventhImageId;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.eighthImageId;
      ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ninthImageId;
      ImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
      if (ninthImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstLayoutId;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondLayoutId;
      StateLinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.thirdLayoutId;
      StateLinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fourthLayoutId;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fifthLayoutId;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.sixthLayoutId;
      ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.seventhLayoutId;
      ConstraintLayout seventhLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      // This lookup sits between the layouts and the texts, so a missing progress view is reported
      // before any text id is checked.
      id = DranoLorApiConstants.progressViewId;
      CpPkProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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

      id = DranoLorApiConstants.sixthTextId;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.seventhTextId;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.eighthTextId;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ninthTextId;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twenty-six children are found; a root of another
      // type then surfaces as ClassCastException rather than the missing-view message.
      PublicLiveCpPkInfoViewBinding binding = new PublicLiveCpPkInfoViewBinding((FrameLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, ninthImage,
          firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout,
          seventhLayout, progressView, firstText, secondText, thirdText, fourthText, fifthText,
          sixthText, seventhText, eighthText, ninthText);
      // This optional lookup runs after construction because the constructor has no parameter for
      // it. It never takes the break path, so a layout without this id still binds.
      // rootView.findViewById also tests the root itself, unlike ViewBindings.findChildViewById,
      // which searches below the root. Its id comes from R.id rather than DranoLorApiConstants.
      binding.collapseButton = rootView.findViewById(R.id.collapseButton);
      return binding;
    }
    // getResourceName maps the saved id to its package:type/entry name; if rootView's Resources do
    // not know the id it throws Resources.NotFoundException before the NullPointerException is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
