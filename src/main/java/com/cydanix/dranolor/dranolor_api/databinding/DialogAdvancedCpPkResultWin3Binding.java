/*
 * Gives typed access to the views of an inflated layout whose root is a ConstraintLayout. inflate
 * builds the view tree and passes its root to bind, which looks up two required image views and
 * two required text views in order before building the binding. The first absent view ends binding
 * with a NullPointerException that names its resource ID. No optional, nullable views are looked
 * up.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogAdvancedCpPkResultWin3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogAdvancedCpPkResultWin3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvancedCpPkResultWin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's root, not the parent; a true flag
    // instead adds the root to the parent by hand before binding.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_advanced_cp_pk_result_win3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvancedCpPkResultWin3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves id set to the failing lookup. If resultImage1 and resultImage2 resolve but
    // resultText1 does not, the thrown message names that ID and resultText2 is never searched.
    missingId: {
      id = DranoLorApiConstants.resultImage1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.resultImage2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.resultText1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.resultText2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even though all four views were found.
      return new DialogAdvancedCpPkResultWin3Binding((ConstraintLayout) rootView, image1, image2,
          textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
