/*
 * View binding for an input dialog layout. It inflates the layout registered as resIdGroupC04 and
 * then finds the EditText and TextView under its RelativeLayout root. bind fails with a
 * NullPointerException that names the first required view it cannot find.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class UikitBaseInputDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  public UikitBaseInputDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull EditText editText,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitBaseInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(app.refresh.ResIdsGroupC.resIdGroupC04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitBaseInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing view jump straight to the error path.
    missingId: {
      // The root itself serves as contentLayout. A root that is not a RelativeLayout fails on this
      // cast.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was
      // missing.
      id = R.id.inputDialogEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputDialogTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView fills both the root and the contentLayout parameters.
      return new UikitBaseInputDialogBinding((RelativeLayout) rootView, contentLayout, editText,
          textView);
    }
    // Turns the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
