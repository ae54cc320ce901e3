/*
 * Wraps the dialog layout named by pkResultLayout. It holds typed references to the layout's root
 * ConstraintLayout and to fifteen required children: seven images, three frames, two nested
 * constraint layouts and three texts. inflate builds the view tree from the resource and hands its
 * root to bind. bind resolves each child by id, then either returns a fully populated instance or
 * throws, naming the first id it could not find. Every field is final and is set only after all
 * lookups succeed, so a binding returned by bind never holds a null view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogPkResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * this type, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Stores the views as given; bind is the path that first checks that each one was found under
   * the same root.
   */
  public DialogPkResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull FrameLayout frame1, @NonNull FrameLayout frame2, @NonNull FrameLayout frame3,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the call return the layout's own root rather than the
    // parent, while the parent can still supply layout params; attaching is done separately below.
    View root = inflater.inflate(DranolorApiResourceIds.pkResultLayout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // reaching the return inside means all fifteen lookups succeeded.
    missingId: {
      id = DranoLorApiConstants.pkResultImage1Id;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultImage2Id;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultImage3Id;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultImage4Id;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultImage5Id;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // image6 is looked up under the shared imageId constant rather than a pkResult-prefixed one,
      // so the layout must give that child that id.
      id = DranoLorApiConstants.imageId;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultImage7Id;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultFrame1Id;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultFrame2Id;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultFrame3Id;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultLayout1Id;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultLayout2Id;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultText1Id;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultText2Id;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pkResultText3Id;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new DialogPkResultBinding((ConstraintLayout) rootView, image1, image2, image3, image4,
          image5, image6, image7, frame1, frame2, frame3, layout1, layout2, text1, text2, text3);
    }
    // Example: if image1 through image5 are found but the imageId child is absent, the block exits
    // at that check, id still equals imageId, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a caller catching that type will also
    // catch this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
