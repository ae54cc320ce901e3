/*
 * Binds the text-template dialog's LinearLayout root and its five TextViews. inflate reads the
 * layout unattached and attaches it only on request. bind then finds each child by id in a fixed
 * order and either returns the binding or throws, naming the first missing id.
 */
package com.daltavia.feature.moment.common.databinding;

import com.daltavia.feature.moment.common.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the AI moment template dialog (text template): close, title, input, output and
 * confirm.
 */
public final class DialogAiMomentTemplateTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView btnConfirm;

  private DialogAiMomentTemplateTextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView tvTitle, @NonNull TextView tvInput, @NonNull TextView tvOutput, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvInput = tvInput;
    this.tvOutput = tvOutput;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiMomentTemplateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as the third argument makes inflate return the layout root itself, so bind
    // receives that root even when the caller then attaches it.
    View root = inflater.inflate(R.layout.dialog_ai_moment_template_text, parent, false);
    // parent is declared nullable but is used here, so a caller that asks to attach must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiMomentTemplateTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each search, so on a break it still holds the id that was not found;
    // views after it are not searched.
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
      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }
      id = R.id.tv_output;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // All five lookups succeeded; rootView is cast to LinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new DialogAiMomentTemplateTextBinding((LinearLayout) rootView, btnClose, tvTitle, tvInput, tvOutput,
          btnConfirm);
    }
    // The message gives the resource's package, type and entry name rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
