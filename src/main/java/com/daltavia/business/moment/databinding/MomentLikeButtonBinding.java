/*
 * Holds typed references to the moment_like_button layout: a like icon, a like text and the
 * LinearLayout root. inflate creates the tree and hands the root to bind, which finds the icon and
 * text by ID. likeLayout is filled with the root itself instead of a looked-up child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MomentLikeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeText;

  public MomentLikeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView likeIcon,
      @NonNull LinearLayout likeLayout, @NonNull TextView likeText) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLikeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, which is why the like layout cannot be
      // found by lookup and is taken from the root.
      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      // The root layout doubles as the like layout.
      LinearLayout likeLayout = (LinearLayout) rootView;

      id = R.id.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // rootView and likeLayout refer to the same object, so changes made through either field
      // affect one view.
      return new MomentLikeButtonBinding((LinearLayout) rootView, likeIcon, likeLayout, likeText);
    }
    // The ID left in id after a break is the one reported, either likeIcon or likeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
