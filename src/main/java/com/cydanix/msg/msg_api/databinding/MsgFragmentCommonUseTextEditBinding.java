/*
 * Holds typed references to the fragment_common_use_text_edit layout: an EditText, a loading view,
 * a title bar and a text view under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind. bind checks the four child IDs in order and either builds the binding or throws,
 * naming the first absent ID. The fields are final, so each binding stays tied to the tree it was
 * created for.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;


public final class MsgFragmentCommonUseTextEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText editText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView text;

  public MsgFragmentCommonUseTextEditBinding(@NonNull ConstraintLayout root,
      @NonNull EditText editText, @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView text) {
    this.root = root;
    this.editText = editText;
    this.loadingView = loadingView;
    this.titleBar = titleBar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgFragmentCommonUseTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps parent's layout params on the root. The
    // addView call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_use_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentCommonUseTextEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If editText and titleBar are both missing, for example, the
    // error reports only the editText ID.
    missingId: {
      // Here the layout ID is editText. The audio edit layout uses audioEditText for the same
      // field.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All four children have passed their null checks by this point, and the root is cast to
      // ConstraintLayout to match the root field.
      return new MsgFragmentCommonUseTextEditBinding((ConstraintLayout) rootView, editText,
          loadingView, titleBar, text);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
