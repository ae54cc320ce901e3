/*
 * Binds the beauty box layout, an image view and a text view under a constraint-layout root, into
 * a holder with direct fields. Each inflate overload turns the layout resource into views and
 * hands the root to bind. bind looks up both children in a fixed order and constructs the holder
 * only once both are found.
 */
package com.faceunity.faceunitylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.faceunity.faceunitylibrary.R;

public final class LayoutFuBeautyBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beautyBoxImg;

  @NonNull
  public final TextView beautyBoxText;

  private LayoutFuBeautyBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beautyBoxImg, @NonNull TextView beautyBoxText) {
    this.rootView = rootView;
    this.beautyBoxImg = beautyBoxImg;
    this.beautyBoxText = beautyBoxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuBeautyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuBeautyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so bind always
    // receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_fu_beauty_box, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuBeautyBoxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The image is looked up before the text, so if both are absent the exception names the
      // image id, because the first miss breaks out.
      id = R.id.beauty_box_img;
      ImageView beautyBoxImg = rootView.findViewById(id);
      if (beautyBoxImg == null) {
        break missingId;
      }

      id = R.id.beauty_box_text;
      TextView beautyBoxText = rootView.findViewById(id);
      if (beautyBoxText == null) {
        break missingId;
      }

      return new LayoutFuBeautyBoxBinding((ConstraintLayout) rootView, beautyBoxImg, beautyBoxText);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
