/*
 * Binds a name-editing dialog layout to an object holding an edit field, two images and two texts
 * as required views, plus an optional save view. inflate() creates the tree and delegates to
 * bind(). bind() checks the five required IDs in order and throws on the first absent one. After
 * building the binding it fills tvSave, which may remain null.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCpSpaceInnerCatNameEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvSave;

  /**
   * tvSave is not passed in; it is null until bind() sets it after this constructor returns.
   */
  public DialogCpSpaceInnerCatNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText nameEdit, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSpaceInnerCatNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflated view itself reaches bind(); attaching happens
    // separately below.
    View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.R.layout.dialog_cp_space_inner_cat_name_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpSpaceInnerCatNameEditBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = com.cydanix.dranolor.dranolor_api.R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // firstText comes from cat_name_text and secondText from last_text.
      id = com.cydanix.dranolor.dranolor_api.R.id.cat_name_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.last_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      DialogCpSpaceInnerCatNameEditBinding binding = new DialogCpSpaceInnerCatNameEditBinding((ConstraintLayout) rootView, nameEdit,
          firstImage, secondImage, firstText, secondText);
      // This lookup never throws: a layout variant without tvSave yields null, so callers must
      // check it before use.
      binding.tvSave = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvSave);
      return binding;
    }
    // Converts the failing ID to its package:id/name text. The exception reports only that one
    // view, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
