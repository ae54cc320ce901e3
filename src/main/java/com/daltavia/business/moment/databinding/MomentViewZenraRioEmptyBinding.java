/*
 * Binds an empty-state view whose layout resource is moment_view_close_friend_empty: a
 * ConstraintLayout root with a state text view, an image and two text views. inflate builds that
 * layout and passes it to bind. bind looks up the four children by id and stores them along with
 * the root. contentLayout is not a separate view: it is the root itself, so it and rootView refer
 * to the same object.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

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

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MomentViewZenraRioEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public MomentViewZenraRioEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView stateTextView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.stateTextView = stateTextView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewZenraRioEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. It is added to parent only below, and
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_view_close_friend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewZenraRioEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_friend_empty_state_text;
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }
      id = R.id.close_friend_empty_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // contentLayout is taken from the root by cast, not by id lookup, so it can never be the
      // missing view. A root that is not a ConstraintLayout throws ClassCastException here, after
      // the first two lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.close_friend_empty_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }
      id = R.id.close_friend_empty_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      return new MomentViewZenraRioEmptyBinding((ConstraintLayout) rootView, stateTextView,
          imageView, contentLayout, firstTextView, secondTextView);
    }
    // For example, with the state text and image found but close_friend_empty_first_text absent,
    // id holds that id and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
