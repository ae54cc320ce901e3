/*
 * Gives typed access to the views of the login_fragment_upload_education layout, whose root is a
 * ScrollView. inflate builds the layout and defers to bind. bind searches for nine required IDs in
 * order and throws a NullPointerException naming the first absent one. Only when all nine are
 * found does it cast the root and call the constructor, so a returned binding never holds a null
 * field.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.CustomProgressBar;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class LoginFragmentUploadEducationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final StateButton buttonNext;

  /**
   * Declared as StateTextView, so bind casts the view at R.id.buttonSearchSchool to that class.
   */
  @NonNull
  public final StateTextView buttonSearchSchool;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSchool;

  @NonNull
  public final TextView textSchoolDes;

  public LoginFragmentUploadEducationBinding(@NonNull ScrollView rootView,
      @NonNull StateButton buttonNext, @NonNull StateTextView buttonSearchSchool,
      @NonNull CustomProgressBar customProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textEducation, @NonNull TextView textEducationDes,
      @NonNull TextView textEducationInfo, @NonNull TextView textSchool,
      @NonNull TextView textSchoolDes) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSearchSchool = buttonSearchSchool;
    this.customProgressBar = customProgressBar;
    this.recyclerView = recyclerView;
    this.textSchool = textSchool;
    this.textSchoolDes = textSchoolDes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUploadEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than parent, which
    // is what bind expects to cast to ScrollView.
    View root = inflater.inflate(R.layout.login_fragment_upload_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUploadEducationBinding bind(@NonNull View rootView) {
    int id;
    // Each check runs before the next lookup, so lookups stop at the first miss. If buttonNext and
    // buttonSearchSchool exist but customProgressBar does not, id ends as R.id.customProgressBar
    // and later IDs are never searched.
    missingId: {
      id = R.id.buttonNext;
      StateButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSearchSchool;
      // A view at this ID whose class is not StateTextView fails with ClassCastException at this
      // assignment rather than taking the null branch.
      StateTextView buttonSearchSchool = rootView.findViewById(id);
      if (buttonSearchSchool == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = rootView.findViewById(id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textEducation;
      TextView textEducation = rootView.findViewById(id);
      if (textEducation == null) {
        break missingId;
      }

      id = R.id.textEducationDes;
      TextView textEducationDes = rootView.findViewById(id);
      if (textEducationDes == null) {
        break missingId;
      }

      id = R.id.textEducationInfo;
      TextView textEducationInfo = rootView.findViewById(id);
      if (textEducationInfo == null) {
        break missingId;
      }

      id = R.id.textSchool;
      TextView textSchool = rootView.findViewById(id);
      if (textSchool == null) {
        break missingId;
      }

      id = R.id.textSchoolDes;
      TextView textSchoolDes = rootView.findViewById(id);
      if (textSchoolDes == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views, which is what lets the
      // @NonNull fields hold.
      return new LoginFragmentUploadEducationBinding((ScrollView) rootView, buttonNext,
          buttonSearchSchool, customProgressBar, recyclerView, textEducation, textEducationDes,
          textEducationInfo, textSchool, textSchoolDes);
    }
    // Only a break reaches here, since the labeled block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
