/*
 * Binds a dress-purchase dialog layout to one object with twenty-three required child views under
 * a FrameLayout root. Those views are a content container, eight plain images, one shaped image,
 * five linear containers, seven texts and a divider. inflate() creates the tree from the
 * dialog_cp_sweet_nest_dress_buy layout and passes its root to bind(). bind() looks up every child
 * by ID in a fixed sequence and either builds the binding or throws, naming the first absent ID.
 * No field is optional; each one is final and set once by the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCpTelroZoDressBuyBinding implements ViewBinding {
  /**
   * The inflated root; bind() casts the view it receives to FrameLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the content_layout ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  /**
   * Looked up between image5 and image6, so a missing shape_image is reported ahead of the later
   * images and texts.
   */
  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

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
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  /**
   * Held as a plain View because only its presence is checked; no widget type is required of it.
   */
  @NonNull
  public final View divider;

  /**
   * Takes twenty-four references in a fixed positional order that bind() matches: root, container,
   * image1 to image5, shapeImage, image6 to image8, the five linear containers, text1 to text7,
   * then divider. Swapping two arguments of the same type would compile but bind the wrong views.
   */
  public DialogCpTelroZoDressBuyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ShapeableImageView shapeImage, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull View divider) {
    this.rootView = rootView;
    this.layout = layout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.shapeImage = shapeImage;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpTelroZoDressBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is dialog_cp_sweet_nest_dress_buy. bind() expects the IDs
    // that layout declares.
    View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.R.layout.dialog_cp_sweet_nest_dress_buy, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than through the inflater, so bind() receives the inflated
      // view and not the parent. The parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpTelroZoDressBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-three lookups writes its ID to id before searching and breaks out on a
    // miss, giving one shared failure path after the block.
    missingId: {
      id = com.cydanix.dranolor.dranolor_api.R.id.content_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // image1 and image2 use first_image and second_image, while image3 to image8 use
      // nest_image_3 to nest_image_8.
      id = com.cydanix.dranolor.dranolor_api.R.id.first_image;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.second_image;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // The numbering of image3 to image8 follows the nest_image IDs one to one; image5, for
      // example, comes from nest_image_5.
      id = com.cydanix.dranolor.dranolor_api.R.id.nest_image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_image_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // The found view must be a ShapeableImageView; the generic lookup result is assigned to that
      // type directly.
      id = com.cydanix.dranolor.dranolor_api.R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_image_6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_image_7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_image_8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      // linearLayout1 to linearLayout5 map to nest_layout_1 to nest_layout_5 in order.
      id = com.cydanix.dranolor.dranolor_api.R.id.nest_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_layout_3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_layout_4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_layout_5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // text1 comes from first_text, and text2 to text7 come from nest_text_2 to nest_text_7.
      id = com.cydanix.dranolor.dranolor_api.R.id.first_text;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nest_text_7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor means all twenty-three required views were
      // found.
      id = com.cydanix.dranolor.dranolor_api.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list; the root cast happens here, after
      // all child lookups succeed.
      return new DialogCpTelroZoDressBuyBinding((FrameLayout) rootView, layout, image1, image2,
          image3, image4, image5, shapeImage, image6, image7, image8, linearLayout1, linearLayout2,
          linearLayout3, linearLayout4, linearLayout5, text1, text2, text3, text4, text5, text6,
          text7, divider);
    }
    // If nest_layout_2 and divider are both absent, the message names only nest_layout_2, because
    // lookups stop at the first miss. The ID is shown in its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
