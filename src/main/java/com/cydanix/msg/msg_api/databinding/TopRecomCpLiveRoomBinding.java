/*
 * Binds a FrameLayout-rooted view tree with seven images, two LinearLayouts, four plain labels and
 * three StateTextView labels to public final fields. bind looks each required child up by id, one
 * after another, and at the first absent one leaves the block to throw a NullPointerException
 * carrying that child's resource name. When all are present it casts the root to FrameLayout and
 * passes every view to the constructor. The binding holds only references, so the caller keeps the
 * view tree and reaches it through getRoot and the fields.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import app.msg.cpspace.ResourceIds;

public final class TopRecomCpLiveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; frameBody holds the same object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * First lookup in bind, so its absence is reported ahead of any other missing child.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final ImageView imageSeventh;

  @NonNull
  public final LinearLayout layoutLinearFirst;

  @NonNull
  public final LinearLayout layoutLinearSecond;

  /**
   * Not looked up: bind assigns the root itself, so this is identical to rootView rather than an
   * inner frame.
   */
  @NonNull
  public final FrameLayout frameBody;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * A view of another type under this id throws ClassCastException at its assignment in bind, not
   * the NullPointerException used for absent views.
   */
  @NonNull
  public final StateTextView textStateFirst;

  @NonNull
  public final StateTextView textStateSecond;

  @NonNull
  public final StateTextView textStateThird;

  /**
   * Stores each argument as given with no checks of its own; bind is the path that ensures every
   * view is present before calling it.
   */
  public TopRecomCpLiveRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth, @NonNull ImageView imageSixth, @NonNull ImageView imageSeventh,
      @NonNull LinearLayout layoutLinearFirst, @NonNull LinearLayout layoutLinearSecond,
      @NonNull FrameLayout frameBody, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull StateTextView textStateFirst, @NonNull StateTextView textStateSecond,
      @NonNull StateTextView textStateThird) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.layoutLinearFirst = layoutLinearFirst;
    this.layoutLinearSecond = layoutLinearSecond;
    this.frameBody = frameBody;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textStateFirst = textStateFirst;
    this.textStateSecond = textStateSecond;
    this.textStateThird = textStateThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Seventeen lookups run in the order written and only the first absent child is ever reported;
   * e.g. if textSecond and textFourth are both missing, the message names textSecond and
   * textFourth is not looked up.
   */
  @NonNull
  public static TopRecomCpLiveRoomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ResourceIds.resId2131296724;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297924;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297939;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297940;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297944;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297961;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298001;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298002;
      ImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299431;
      LinearLayout layoutLinearFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinearFirst == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299480;
      LinearLayout layoutLinearSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinearSecond == null) {
        break missingId;
      }

      // Unchecked cast placed after ten lookups, so a root that is not a FrameLayout throws
      // ClassCastException here only when those ten children exist.
      FrameLayout frameBody = (FrameLayout) rootView;

      id = ResourceIds.resId2131301074;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301930;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301174;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302414;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The three StateTextView children are fetched last, so a missing label in this group is
      // found only when every earlier child is present.
      id = ResourceIds.resId2131301203;
      StateTextView textStateFirst = ViewBindings.findChildViewById(rootView, id);
      if (textStateFirst == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301204;
      StateTextView textStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (textStateSecond == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301205;
      StateTextView textStateThird = ViewBindings.findChildViewById(rootView, id);
      if (textStateThird == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; with seven ImageView and four TextView
      // parameters in a row, swapping two of the same type still compiles and binds the wrong view
      // to a field.
      return new TopRecomCpLiveRoomBinding((FrameLayout) rootView, layoutContainer, imageFirst,
          imageSecond, imageThird, imageFourth, imageFifth, imageSixth, imageSeventh,
          layoutLinearFirst, layoutLinearSecond, frameBody, textFirst, textSecond, textThird,
          textFourth, textStateFirst, textStateSecond, textStateThird);
    }
    // id holds the value from the lookup that broke out; getResourceName turns it into the
    // resource name shown after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
