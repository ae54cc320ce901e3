/*
 * Binds the image-template dialog's layout root and its five child views. inflate reads the layout
 * without attaching it and adds it to the parent only when asked. It then hands the layout to
 * bind, which looks up each child by id and either builds the binding or throws.
 */
package com.daltavia.feature.moment.common.databinding;

import com.daltavia.feature.moment.common.R;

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

/**
 * View binding for the AI moment template dialog (image template): close, title, input, output and
 * confirm.
 */
public final class DialogAiMomentTemplateImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivOutput;

  @NonNull
  public final TextView btnConfirm;

  private DialogAiMomentTemplateImageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView tvTitle, @NonNull ImageView ivInput, @NonNull ImageView ivOutput, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.ivInput = ivInput;
    this.ivOutput = ivOutput;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiMomentTemplateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_ai_moment_template_image, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiMomentTemplateImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // first view not found.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_input;
      ImageView ivInput = ViewBindings.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }
      id = R.id.iv_output;
      ImageView ivOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivOutput == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // Reached only when all five views were found; the cast assumes the layout's root is a
      // LinearLayout.
      return new DialogAiMomentTemplateImageBinding((LinearLayout) rootView, btnClose, tvTitle, ivInput, ivOutput,
          btnConfirm);
    }
    // getResourceName turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
