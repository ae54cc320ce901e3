/*
 * Binds a dialog layout with a FrameLayout root whose three required children are a convene
 * button, an EditText and a text view. inflate creates the tree and calls bind, which checks those
 * three in order and throws, naming the first one missing. On success bind also fills three
 * optional fields with lookups that may return null. Only the root and the three required fields
 * are sure to be non-null after bind returns.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogFamilyConveneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StateButton conveneButton;

  @NonNull
  public final EditText conveneEditText;

  @NonNull
  public final TextView conveneText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.EditText inputEditText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView hintText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView submitButton;

  /**
   * Sets only the required views; the optional fields stay null until bind assigns them.
   */
  public PublicLiveDialogFamilyConveneBinding(@NonNull FrameLayout rootView,
      @NonNull StateButton conveneButton, @NonNull EditText conveneEditText,
      @NonNull TextView conveneText) {
    this.rootView = rootView;
    this.conveneButton = conveneButton;
    this.conveneEditText = conveneEditText;
    this.conveneText = conveneText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogFamilyConveneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogFamilyConvene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogFamilyConveneBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing child view.
    missingId: {
      id = DranoLorApiConstants.conveneButtonId;
      StateButton conveneButton = ViewBindings.findChildViewById(rootView, id);
      if (conveneButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.conveneEditTextId;
      EditText conveneEditText = ViewBindings.findChildViewById(rootView, id);
      if (conveneEditText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.conveneTextId;
      TextView conveneText = ViewBindings.findChildViewById(rootView, id);
      if (conveneText == null) {
        break missingId;
      }

      // All required lookups have succeeded, so the optional lookups below can no longer cause a
      // failure.
      PublicLiveDialogFamilyConveneBinding binding = new PublicLiveDialogFamilyConveneBinding((FrameLayout) rootView, conveneButton,
          conveneEditText, conveneText);
      // Each optional lookup uses findViewById with an R.id value, which includes the root in its
      // search and yields null rather than an exception when the id is not in the tree, so any of
      // these three fields can be null on a valid layout.
      binding.inputEditText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.inputEditText);
      binding.hintText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.hintText);
      binding.submitButton = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.submitButton);
      return binding;
    }
    // Example: if conveneEditText is missing, id is conveneEditTextId when the block is left, and
    // the message names it; in that case the optional views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
