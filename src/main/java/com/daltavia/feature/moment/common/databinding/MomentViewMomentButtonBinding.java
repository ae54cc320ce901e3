/*
 * Binds the moment_view_moment_button layout, whose root is a StateLinearLayout, to typed fields
 * for its image, text and extra children. inflate passes the inflated root to bind, which looks up
 * the children by id in a fixed order and throws on the first one that is missing.
 */
package com.daltavia.feature.moment.common.databinding;

import com.daltavia.feature.moment.common.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public final class MomentViewMomentButtonBinding implements ViewBinding {
  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final StateLinearLayout buttonLayout;

  @NonNull
  public final View extraView;

  @NonNull
  public final TextView textView;

  /**
   * The parameter order puts textView before extraView, unlike the field order above, so callers
   * must pass them in this order.
   */
  public MomentViewMomentButtonBinding(@NonNull StateLinearLayout rootView,
      @NonNull ImageView imageView, @NonNull StateLinearLayout buttonLayout,
      @NonNull TextView textView, @NonNull View extraView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.buttonLayout = buttonLayout;
    this.textView = textView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewMomentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.moment_view_moment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewMomentButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Children are checked as buttonImage, then buttonText, then buttonExtra; if both text and
      // extra are absent, only buttonText is reported.
      id = R.id.buttonImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root doubles as buttonLayout, so no lookup is needed; a root that is not a
      // StateLinearLayout throws ClassCastException here.
      StateLinearLayout buttonLayout = (StateLinearLayout) rootView;

      id = R.id.buttonText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.buttonExtra;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      return new MomentViewMomentButtonBinding((StateLinearLayout) rootView, imageView,
          buttonLayout, textView, extraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
