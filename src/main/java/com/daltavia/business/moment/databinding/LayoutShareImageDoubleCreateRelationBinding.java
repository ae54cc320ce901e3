/*
 * Binds a share-image layout with two images, three frames and two text views to typed final
 * fields. Only bind exists, so the caller supplies an inflated root. Children are looked up by ID
 * in a fixed order, and the first missing one is reported by name in the thrown exception.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 双人创建关系图片分享布局视图绑定类。
 */
public final class LayoutShareImageDoubleCreateRelationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView firstImage;

  /**
   * Filled from the view with ID relation_text, not an ID matching the field.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout thirdFrame;

  /**
   * Arguments follow the order images, frames, texts. This is the sequence bind uses when it calls
   * the constructor.
   */
  public LayoutShareImageDoubleCreateRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondFrame = secondFrame;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.thirdFrame = thirdFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast only in the final return, so a missing child is reported before the root's
   * type is checked.
   */
  @NonNull
  public static LayoutShareImageDoubleCreateRelationBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched. If first_frame is absent, for example, it still holds
    // first_frame when control falls to the throw.
    int id = R.id.first_image;
    ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
    if (firstImage != null) {
      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage != null) {
        id = R.id.first_frame;
        FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
        if (firstFrame != null) {
          id = R.id.second_frame;
          FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
          if (secondFrame != null) {
            id = R.id.third_frame;
            FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
            if (thirdFrame != null) {
              // This lookup relies on the layout keeping the ID relation_text for the first text
              // view.
              id = R.id.relation_text;
              TextView firstText = ViewBindings.findChildViewById(rootView, id);
              if (firstText != null) {
                id = R.id.second_text;
                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                  return new LayoutShareImageDoubleCreateRelationBinding((ConstraintLayout) rootView,
                      firstImage, secondImage, firstFrame, secondFrame, thirdFrame, firstText,
                      secondText);
                }
              }
            }
          }
        }
      }
    }
    // Resolves the ID left in id to its resource name for the message. Later IDs are never checked
    // once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
