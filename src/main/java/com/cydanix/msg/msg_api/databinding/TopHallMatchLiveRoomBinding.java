/*
 * Binds a ConstraintLayout-rooted view tree holding five images, three StateTextView labels and
 * three plain labels to typed fields. bind walks the required children by id in declaration order,
 * stops at the first one that is absent and throws a NullPointerException naming it, and otherwise
 * casts the root and passes every view to the constructor. Callers use getRoot for the container
 * and the public final fields for the children, none of which changes after construction.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import app.msg.cpspace.ResourceIds;

public final class TopHallMatchLiveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; layoutRoot is also set from the view passed to bind, so both fields point
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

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

  /**
   * Found by id among the root's children, unlike layoutRoot, so it is a distinct child container.
   */
  @NonNull
  public final ConstraintLayout layoutInner;

  /**
   * Set from the root cast rather than from a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * If the view under this id is of another type, the typed assignment in bind throws
   * ClassCastException rather than the NullPointerException used for absent views.
   */
  @NonNull
  public final StateTextView textStateFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final StateTextView textStateSecond;

  @NonNull
  public final StateTextView textStateThird;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  public TopHallMatchLiveRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView imageFourth, @NonNull ImageView imageFifth,
      @NonNull ConstraintLayout layoutInner, @NonNull ConstraintLayout layoutRoot,
      @NonNull StateTextView textStateFirst, @NonNull TextView textFirst,
      @NonNull StateTextView textStateSecond, @NonNull StateTextView textStateThird,
      @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.layoutInner = layoutInner;
    this.layoutRoot = layoutRoot;
    this.textStateFirst = textStateFirst;
    this.textFirst = textFirst;
    this.textStateSecond = textStateSecond;
    this.textStateThird = textStateThird;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Thirteen lookups run in the order written; with nothing missing the binding is built, but if,
   * say, imageThird and textThird are both absent, the sequence stops at imageThird and textThird
   * is never looked up.
   */
  @NonNull
  public static TopHallMatchLiveRoomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ResourceIds.resId2131297259;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297924;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297931;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297932;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297933;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297941;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299056;
      ConstraintLayout layoutInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutInner == null) {
        break missingId;
      }

      // The cast comes after seven lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException only once those children were found.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = ResourceIds.resId2131301244;
      StateTextView textStateFirst = ViewBindings.findChildViewById(rootView, id);
      if (textStateFirst == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301432;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301930;
      StateTextView textStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (textStateSecond == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302024;
      StateTextView textStateThird = ViewBindings.findChildViewById(rootView, id);
      if (textStateThird == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302108;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302572;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; StateTextView and TextView
      // parameters are interleaved, so swapping two of the same type would still compile and bind
      // the wrong label to a field.
      return new TopHallMatchLiveRoomBinding((ConstraintLayout) rootView, frameContainer,
          imageFirst, imageSecond, imageThird, imageFourth, imageFifth, layoutInner, layoutRoot,
          textStateFirst, textFirst, textStateSecond, textStateThird, textSecond, textThird);
    }
    // Reached only by a break, so id is the id of the one lookup that returned null;
    // getResourceName resolves it to the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
