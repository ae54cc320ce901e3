/*
 * Binds the say-hi edit-text fragment layout: a ConstraintLayout root with four required views (an
 * EditText, a UiKitLoadingView, a TextView and a StateTextView) plus tvSave, which is not a
 * constructor argument. bind looks up the four required views in order and throws naming the first
 * missing one. Only after the binding object exists is tvSave filled in by a separate lookup, so a
 * binding built directly through the constructor has tvSave as null until it is assigned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentTabSayhiEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText editText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final StateTextView stateTextView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvSave;

  public FragmentTabSayhiEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull UiKitLoadingView loadingView,
      @NonNull TextView textView, @NonNull StateTextView stateTextView) {
    this.root = rootView;
    this.editText = editText;
    this.loadingView = loadingView;
    this.textView = textView;
    this.stateTextView = stateTextView;
  }

  @NonNull
  public static FragmentTabSayhiEditTextBinding bind(@NonNull View rootView) {
    // id follows the current lookup, so when editText and loadingView exist but sayhi_text_view is
    // missing, the message names sayhi_text_view.
    int id = DranoLorApiIds.sayhi_edit_text;
    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
    if (editText != null) {
      id = DranoLorApiIds.sayhi_loading_view;
      UiKitLoadingView loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView != null) {
        id = DranoLorApiIds.sayhi_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
          id = DranoLorApiIds.sayhi_state_text_view;
          StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(rootView, id);
          if (stateTextView != null) {
            FragmentTabSayhiEditTextBinding binding = new FragmentTabSayhiEditTextBinding((ConstraintLayout) rootView, editText,
                loadingView, textView, stateTextView);
      // This lookup uses the R class id rather than DranoLorApiIds and runs only after all four
      // required views are found. findViewById also checks the root itself, and a null result is
      // stored without error.
      binding.tvSave = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvSave);
      return binding;
          }
        }
      }
    }
    // The tvSave lookup never reassigns id, so the message can only name one of the four required
    // ids.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static FragmentTabSayhiEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the view is added afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(DranoLorApiLayouts.fragment_tab_sayhi_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
