/*
 * Holds typed references to twenty-two views of a header layout with a ConstraintLayout root: nine
 * ImageViews, two LinearLayouts, seven TextViews, three StateTextViews and the root itself.
 * Instances come only from bind on an already inflated root, or from the constructor. bind looks
 * up each child by id in a fixed order and throws on the first one missing. rootLayout is the root
 * cast rather than a looked-up child, so it is the same object as rootView.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Fields are declared in name order, but bind looks them up and the constructor takes them in a
 * different order.
 */
public final class ConversationHeaderCpViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageEighth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageNinth;

  @NonNull
  public final ImageView imageSeventh;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  /**
   * Same object as rootView; it is kept as a separate field name only.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final StateTextView stateTextFirst;

  @NonNull
  public final StateTextView stateTextSecond;

  @NonNull
  public final StateTextView stateTextThird;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textThird;

  /**
   * The parameters follow bind's lookup order, not the field order. Many of them share a type, so
   * swapping two ImageView or TextView arguments still compiles but wires the wrong views.
   */
  public ConversationHeaderCpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth, @NonNull ImageView imageSixth, @NonNull ImageView imageSeventh,
      @NonNull ImageView imageEighth, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout secondaryLayout, @NonNull StateTextView stateTextFirst,
      @NonNull StateTextView stateTextSecond, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull TextView textFifth, @NonNull TextView textSixth,
      @NonNull StateTextView stateTextThird, @NonNull TextView textSeventh,
      @NonNull ImageView imageNinth) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imageEighth = imageEighth;
    this.imageFifth = imageFifth;
    this.imageFirst = imageFirst;
    this.imageFourth = imageFourth;
    this.imageNinth = imageNinth;
    this.imageSeventh = imageSeventh;
    this.imageSixth = imageSixth;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.rootLayout = rootLayout;
    this.secondaryLayout = secondaryLayout;
    this.stateTextFirst = stateTextFirst;
    this.stateTextSecond = stateTextSecond;
    this.stateTextThird = stateTextThird;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no inflate method, so the caller inflates the layout and
   * passes its root here.
   */
  @NonNull
  public static ConversationHeaderCpViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported: if cpImageThird and cpTextFirst are both
      // missing, the exception names cpImageThird, since it is checked first.
      id = R.id.cpHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cpImageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.cpImageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.cpImageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.cpImageFourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.cpImageFifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.cpImageSixth;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.cpImageSeventh;
      ImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = R.id.cpImageEighth;
      ImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
      if (imageEighth == null) {
        break missingId;
      }

      // The cast does not set id, so if the root is not a ConstraintLayout a ClassCastException is
      // thrown instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups resume here after the root cast; id again tracks the view being checked for the
      // message below.
      id = R.id.cpSecondaryLayout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.cpStateTextFirst;
      StateTextView stateTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (stateTextFirst == null) {
        break missingId;
      }

      id = R.id.cpStateTextSecond;
      StateTextView stateTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (stateTextSecond == null) {
        break missingId;
      }

      id = R.id.cpTextFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.cpTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.cpTextThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.cpTextFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.cpTextFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.cpTextSixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // Checked after cpTextSixth rather than beside the other state texts, matching its position
      // in the constructor's parameter list.
      id = R.id.cpStateTextThird;
      StateTextView stateTextThird = ViewBindings.findChildViewById(rootView, id);
      if (stateTextThird == null) {
        break missingId;
      }

      id = R.id.cpTextSeventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all twenty-one children were found.
      id = R.id.cpImageNinth;
      ImageView imageNinth = ViewBindings.findChildViewById(rootView, id);
      if (imageNinth == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, not the field
      // declaration order; rootLayout and the cast rootView are the same object.
      return new ConversationHeaderCpViewBinding((ConstraintLayout) rootView, headerLayout,
          imageFirst, imageSecond, imageThird, imageFourth, imageFifth, imageSixth, imageSeventh,
          imageEighth, rootLayout, secondaryLayout, stateTextFirst, stateTextSecond, textFirst,
          textSecond, textThird, textFourth, textFifth, textSixth, stateTextThird, textSeventh,
          imageNinth);
    }
    // id holds the first lookup that failed, so only that view is named even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
