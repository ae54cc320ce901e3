/*
 * Binds the moment_activity_input_edit_text layout, whose root is a RelativeLayout holding one
 * MomentInputTextView. inflate builds the tree and bind looks up the input view, throwing a
 * NullPointerException with its resource name if it is absent.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.input.MomentInputTextView;


public final class MomentActivityInputEditTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final MomentInputTextView inputText;

  public MomentActivityInputEditTextBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout containerLayout, @NonNull MomentInputTextView inputText) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MomentActivityInputEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentActivityInputEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_activity_input_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentActivityInputEditTextBinding bind(@NonNull View rootView) {
    // The id of a missing view is reported after the block.
    int id;
    missingId: {
      // The root serves as containerLayout, so containerLayout and rootLayout are the same object;
      // the cast fails if the root is not a RelativeLayout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.input_text;
      MomentInputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new MomentActivityInputEditTextBinding((RelativeLayout) rootView, containerLayout,
          inputText);
    }
    // Only reached when inputText is missing, so id always holds R.id.input_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
