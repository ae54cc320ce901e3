/*
 * Holds references to the views of the dev_fragment_browser layout: a ConstraintLayout root with
 * an image, a button, a text input, two guidelines and two text views. inflate builds the tree and
 * bind resolves each child by id. bind builds the holder only if all seven children are found;
 * otherwise it throws with the first missing id. Only the three-argument inflate is offered.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DevFragmentBrowserBinding implements ViewBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Filled from the view with id body_text. bind and the constructor call the same view bodyTitle.
   */
  @NonNull
  public final TextView bodyText;

  /**
   * Arguments arrive in lookup order, not field order. The constructor maps each one to its field
   * by name, so bodyTitle ends up in bodyText.
   */
  public DevFragmentBrowserBinding(
      @NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull Button button,
      @NonNull EditText editText, @NonNull Guideline startGuideline, @NonNull TextView bodyTitle,
      @NonNull Guideline endGuideline, @NonNull TextView titleText) {
    this.root = root;
    this.button = button;
    this.editText = editText;
    this.endGuideline = endGuideline;
    this.imageView = imageView;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.bodyText = bodyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DevFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate time, so the parent only supplies layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dev_fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevFragmentBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      // Guidelines are looked up like any other view, so a layout that lacks either guideline id
      // fails to bind.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing. The root must be a
      // ConstraintLayout for this cast to succeed.
      return new DevFragmentBrowserBinding((ConstraintLayout) rootView, imageView, button,
          editText, startGuideline, bodyTitle, endGuideline, titleText);
    }
    // Turns the missing int id into its resource name for the message. The NullPointerException is
    // thrown here instead of returning a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
