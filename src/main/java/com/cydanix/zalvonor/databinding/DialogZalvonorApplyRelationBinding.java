/*
 * Gives typed access to the views of the dialog_zalvonor_apply_relation layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind fetches twelve required
 * descendants (three images, two linear layouts and seven texts) and hands them to the
 * constructor. Unlike the other bindings here, there is no content layout; the root cast to
 * FrameLayout is the container. A binding exists only when every lookup succeeds, so all fields
 * are non-null.
 */
package com.cydanix.zalvonor.databinding;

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


public final class DialogZalvonorApplyRelationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView fourthText;

  /**
   * Arguments come as images, then layouts, then texts in numeric order, while the fields are
   * declared in a different order. Each argument is stored in the field with the same name, so
   * same-typed arguments must not be swapped.
   */
  public DialogZalvonorApplyRelationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.secondImage = secondImage;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
    this.thirdImage = thirdImage;
    this.fifthText = fifthText;
    this.seventhText = seventhText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // getRoot returns FrameLayout, narrowing the ViewBinding return type, so callers get the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogZalvonorApplyRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the inflater build layout params from it. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_zalvonor_apply_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalvonorApplyRelationBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block so the first missing id is reported.
    int id;
    // Images are tried first, then layouts, then texts. For example, if apply_second_layout and
    // apply_seventh_text are both absent, the break fires at the second layout, and id names only
    // it.
    missingId: {
      id = R.id.apply_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.apply_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.apply_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The two containers are fetched as LinearLayout. A view with these ids but another type
      // would not match the declared field type.
      id = R.id.apply_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.apply_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.apply_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.apply_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.apply_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.apply_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.apply_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.apply_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.apply_seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other top view makes this cast throw
      // ClassCastException once all twelve children are found.
      return new DialogZalvonorApplyRelationBinding((FrameLayout) rootView, firstImage, secondImage,
          thirdImage, firstLayout, secondLayout, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText);
    }
    // The id that caused the break is turned into its resource name and raised as a
    // NullPointerException whose message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
