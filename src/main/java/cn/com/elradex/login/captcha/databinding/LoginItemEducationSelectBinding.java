/*
 * Gives typed access to the one StateTextView in the login_item_education_select layout, rooted at
 * a FrameLayout. inflate builds the tree and calls bind, which finds the text view or throws
 * naming its id.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;

import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class LoginItemEducationSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StateTextView educationText;

  public LoginItemEducationSelectBinding(@NonNull FrameLayout rootView,
      @NonNull StateTextView educationText) {
    this.rootView = rootView;
    this.educationText = educationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemEducationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root and uses parent only for layout parameters; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_item_education_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemEducationSelectBinding bind(@NonNull View rootView) {
    // The field educationText is filled from R.id.textEducation; a missing view throws below with
    // that id's resource name.
    int id = R.id.textEducation;
    StateTextView educationText = rootView.findViewById(id);
    if (educationText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the root is a FrameLayout.
    return new LoginItemEducationSelectBinding((FrameLayout) rootView, educationText);
  }
}
