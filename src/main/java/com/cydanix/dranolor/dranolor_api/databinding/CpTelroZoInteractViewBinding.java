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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * Binding for the interact layout: a FrameLayout root plus 27 required views. These are 5
 * FrameLayouts, 6 ImageViews, 8 LinearLayouts and 8 TextViews.
 */
public final class CpTelroZoInteractViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Arguments are positional and must follow the field order exactly. Swapping two views of the
   * same type still compiles but wires the wrong views.
   */
  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout flActionForehead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivActionForehead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvNameForehead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout llLabelForehead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout flActionCheek;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivActionCheek;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvNameCheek;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout llLabelCheek;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout flActionHug;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivActionHug;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvNameHug;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout llLabelHug;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout flActionHead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivActionHead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvNameHead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout llLabelHead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout flActionHand;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivActionHand;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvNameHand;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout llLabelHand;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout llPriceForehead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvPriceForehead;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout llPriceCheek;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvPriceCheek;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout llPriceHug;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvPriceHug;

  public CpTelroZoInteractViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4,
      @NonNull FrameLayout frameLayout5, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root. The root's layout_
   * attributes therefore take no effect until the view is added to a container.
   */
  @NonNull
  public static CpTelroZoInteractViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpTelroZoInteractViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A given parent only resolves the
    // root's LayoutParams.
    View root = inflater.inflate(DranolorApiResourceIds.cp_sweet_nest_interact_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding either succeeds with all 27 views or throws. A partial binding is never returned.
   */
  @NonNull
  public static CpTelroZoInteractViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in this order: frame layouts, then image views, linear layouts and text views,
    // each group counting up from 1. When several views are missing, only the first one in this
    // order is reported. Reordering changes which ID an error names, not the result when all views
    // exist.
    missingId: {
      id = DranoLorApiConstants.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. Any other root type throws ClassCastException here,
      // but only after all 27 lookups have succeeded.
      CpTelroZoInteractViewBinding binding = new CpTelroZoInteractViewBinding((FrameLayout) rootView, frameLayout1, frameLayout2,
          frameLayout3, frameLayout4, frameLayout5, imageView1, imageView2, imageView3, imageView4,
          imageView5, imageView6, linearLayout1, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, linearLayout7, linearLayout8, textView1, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8);
      binding.flActionForehead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.flActionForehead);
      binding.ivActionForehead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivActionForehead);
      binding.tvNameForehead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvNameForehead);
      binding.llLabelForehead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.llLabelForehead);
      binding.flActionCheek = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.flActionCheek);
      binding.ivActionCheek = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivActionCheek);
      binding.tvNameCheek = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvNameCheek);
      binding.llLabelCheek = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.llLabelCheek);
      binding.flActionHug = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.flActionHug);
      binding.ivActionHug = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivActionHug);
      binding.tvNameHug = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvNameHug);
      binding.llLabelHug = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.llLabelHug);
      binding.flActionHead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.flActionHead);
      binding.ivActionHead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivActionHead);
      binding.tvNameHead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvNameHead);
      binding.llLabelHead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.llLabelHead);
      binding.flActionHand = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.flActionHand);
      binding.ivActionHand = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivActionHand);
      binding.tvNameHand = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvNameHand);
      binding.llLabelHand = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.llLabelHand);
      binding.llPriceForehead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.llPriceForehead);
      binding.tvPriceForehead = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvPriceForehead);
      binding.llPriceCheek = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.llPriceCheek);
      binding.tvPriceCheek = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvPriceCheek);
      binding.llPriceHug = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.llPriceHug);
      binding.tvPriceHug = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvPriceHug);
      return binding;
    }
    // If id is not known to rootView's Resources, getResourceName throws
    // Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, because that is
    // the type thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
