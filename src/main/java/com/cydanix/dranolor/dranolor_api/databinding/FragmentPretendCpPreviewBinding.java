/*
 * Binds the small preview layout DranolorApiResourceIds.fragment_pretend_cp_preview. inflate
 * creates it, and bind looks up two images and a text view by DranoLorApiConstants ids, in that
 * order, before building the binding. If any of the three is missing, bind throws and names the
 * first one absent, so a binding never holds a null view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

/** Binding for pretend CP preview fragment */
public final class FragmentPretendCpPreviewBinding implements ViewBinding {
  
  /**
   * Root of the preview. bind casts the view it receives, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final TextView textView;

  public FragmentPretendCpPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView textView) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPretendCpPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root rather than the parent.
    // Attaching follows by hand.
    View view = inflater.inflate(DranolorApiResourceIds.fragment_pretend_cp_preview, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentPretendCpPreviewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If pretend_cp_image_1 is found but pretend_cp_image_2 is
    // not, the message names pretend_cp_image_2.
    int id = DranoLorApiConstants.pretend_cp_image_1;
    ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
    if (firstImage != null) {
      id = DranoLorApiConstants.pretend_cp_image_2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage != null) {
        id = DranoLorApiConstants.pretend_cp_text;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
          return new FragmentPretendCpPreviewBinding((ConstraintLayout) rootView, firstImage,
              secondImage, textView);
        }
      }
    }
    // Reached from any failed lookup. The resource name makes the error readable.
    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }
}
