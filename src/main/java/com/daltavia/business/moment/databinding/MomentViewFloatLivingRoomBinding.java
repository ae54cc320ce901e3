/*
 * Binds the floating living room view: a ConstraintLayout root with an image, a content layout, a
 * spine view and a text view. inflate creates the view tree from its resource and hands it to
 * bind. bind resolves the four children by id and wraps them, throwing if any is absent. After a
 * successful bind, callers reach the views only through the public fields.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UikitSpineView;


public final class MomentViewFloatLivingRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UikitSpineView spineView;

  @NonNull
  public final TextView textView;

  public MomentViewFloatLivingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull UikitSpineView spineView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.spineView = spineView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewFloatLivingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the return value is the new view. It is added to
    // parent only when attachToParent asks for it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.moment_view_float_living_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewFloatLivingRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, if this lookup fails, the code after the
      // block still knows which view was missing.
      id = R.id.float_living_room_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.float_living_room_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.float_living_room_spine_view;
      UikitSpineView spineView = ViewBindings.findChildViewById(rootView, id);
      if (spineView == null) {
        break missingId;
      }
      id = R.id.float_living_room_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The root is cast only once all four children exist; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new MomentViewFloatLivingRoomBinding((ConstraintLayout) rootView, imageView,
          contentLayout, spineView, textView);
    }
    // For example, with the image and content layout present but no spine view, id is
    // float_living_room_spine_view and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
