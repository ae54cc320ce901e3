/*
 * Gives typed access to the views of the login_fragment_upload_info layout, rooted at a
 * ScrollView. inflate builds the layout, adds it to parent only on request, and calls bind on the
 * root. bind looks up twenty-two IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it passes the root and all twenty-two views to the
 * constructor. Several field names differ from their IDs; for example, sexFemaleImage is found at
 * R.id.captcha_iv_sex_female, so searching the layout for a field name may not find it.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.CustomProgressBar;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class LoginFragmentUploadInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final StateButton buttonNext;

  /**
   * Found at R.id.captcha_iv_sex_female, so edits to the layout must keep that ID for this field
   * to bind.
   */
  @NonNull
  public final ImageView sexFemaleImage;

  /**
   * Bound from R.id.captcha_iv_sex_icon.
   */
  @NonNull
  public final ImageView sexIcon;

  /**
   * Bound from R.id.captcha_sex_female_tv, and sexMaleText below from R.id.captcha_sex_male_tv.
   */
  @NonNull
  public final TextView sexFemaleText;

  @NonNull
  public final TextView sexMaleText;

  @NonNull
  public final CustomProgressBar customProgressBar;

  /**
   * Typed as EditText, so bind fails with ClassCastException if the view at R.id.editTextNickname
   * is a TextView that is not an EditText.
   */
  @NonNull
  public final EditText editTextNickname;

  @NonNull
  public final ConstraintLayout layoutBirthday;

  @NonNull
  public final ConstraintLayout layoutHeight;

  @NonNull
  public final LinearLayout layoutSelectFemale;

  @NonNull
  public final LinearLayout layoutSelectMale;

  @NonNull
  public final TextView textAgeDesc;

  @NonNull
  public final TextView textHeightDesc;

  /**
   * Takes the root plus one argument per looked-up view, in lookup order. Many arguments share the
   * types ImageView, TextView and ConstraintLayout, so callers must keep positions exact.
   */
  public LoginFragmentUploadInfoBinding(@NonNull ScrollView rootView,
      @NonNull StateButton buttonNext, @NonNull ImageView sexFemaleImage,
      @NonNull ImageView sexIcon, @NonNull TextView sexFemaleText,
      @NonNull TextView sexMaleText, @NonNull ConstraintLayout constraintLayout,
      @NonNull CustomProgressBar customProgressBar, @NonNull EditText editTextNickname,
      @NonNull ImageView imageAgeArrow, @NonNull ImageView imageHeightArrow,
      @NonNull ConstraintLayout layoutBirthday, @NonNull StateLinearLayout layoutEditText,
      @NonNull ConstraintLayout layoutHeight, @NonNull LinearLayout layoutSelectFemale,
      @NonNull LinearLayout layoutSelectMale, @NonNull TextView textAgeDesc,
      @NonNull TextView textAgeType, @NonNull TextView textEducation,
      @NonNull TextView textHeightDesc, @NonNull TextView textHeightType,
      @NonNull TextView textSexTitle, @NonNull TextView textTitleFirst) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.sexFemaleImage = sexFemaleImage;
    this.sexIcon = sexIcon;
    this.sexFemaleText = sexFemaleText;
    this.sexMaleText = sexMaleText;
    this.customProgressBar = customProgressBar;
    this.editTextNickname = editTextNickname;
    this.layoutBirthday = layoutBirthday;
    this.layoutHeight = layoutHeight;
    this.layoutSelectFemale = layoutSelectFemale;
    this.layoutSelectMale = layoutSelectMale;
    this.textAgeDesc = textAgeDesc;
    this.textHeightDesc = textHeightDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself. With true it would return parent
    // instead, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.login_fragment_upload_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUploadInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and reaches the throw below, with id left at the
    // failed lookup. For example, a layout lacking R.id.layoutEditText fails after the first
    // eleven lookups succeed.
    missingId: {
      id = R.id.buttonNext;
      StateButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.captcha_iv_sex_female;
      ImageView sexFemaleImage = rootView.findViewById(id);
      if (sexFemaleImage == null) {
        break missingId;
      }

      id = R.id.captcha_iv_sex_icon;
      ImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.captcha_sex_female_tv;
      TextView sexFemaleText = rootView.findViewById(id);
      if (sexFemaleText == null) {
        break missingId;
      }

      id = R.id.captcha_sex_male_tv;
      TextView sexMaleText = rootView.findViewById(id);
      if (sexMaleText == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = rootView.findViewById(id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.editTextNickname;
      EditText editTextNickname = rootView.findViewById(id);
      if (editTextNickname == null) {
        break missingId;
      }

      id = R.id.imageAgeArrow;
      ImageView imageAgeArrow = rootView.findViewById(id);
      if (imageAgeArrow == null) {
        break missingId;
      }

      id = R.id.imageHeightArrow;
      ImageView imageHeightArrow = rootView.findViewById(id);
      if (imageHeightArrow == null) {
        break missingId;
      }

      id = R.id.layoutBirthday;
      ConstraintLayout layoutBirthday = rootView.findViewById(id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      // Declared as StateLinearLayout, so the view at R.id.layoutEditText must be of that class or
      // a subclass of it.
      StateLinearLayout layoutEditText = rootView.findViewById(id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      ConstraintLayout layoutHeight = rootView.findViewById(id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layoutSelectFemale;
      LinearLayout layoutSelectFemale = rootView.findViewById(id);
      if (layoutSelectFemale == null) {
        break missingId;
      }

      id = R.id.layoutSelectMale;
      LinearLayout layoutSelectMale = rootView.findViewById(id);
      if (layoutSelectMale == null) {
        break missingId;
      }

      id = R.id.textAgeDesc;
      TextView textAgeDesc = rootView.findViewById(id);
      if (textAgeDesc == null) {
        break missingId;
      }

      id = R.id.textAgeType;
      TextView textAgeType = rootView.findViewById(id);
      if (textAgeType == null) {
        break missingId;
      }

      id = R.id.textEducation;
      TextView textEducation = rootView.findViewById(id);
      if (textEducation == null) {
        break missingId;
      }

      id = R.id.textHeightDesc;
      TextView textHeightDesc = rootView.findViewById(id);
      if (textHeightDesc == null) {
        break missingId;
      }

      id = R.id.textHeightType;
      TextView textHeightType = rootView.findViewById(id);
      if (textHeightType == null) {
        break missingId;
      }

      id = R.id.textSexTitle;
      TextView textSexTitle = rootView.findViewById(id);
      if (textSexTitle == null) {
        break missingId;
      }

      id = R.id.textTitleFirst;
      TextView textTitleFirst = rootView.findViewById(id);
      if (textTitleFirst == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a layout whose root is not a
      // ScrollView throws ClassCastException here rather than the missing-view exception.
      return new LoginFragmentUploadInfoBinding((ScrollView) rootView, buttonNext, sexFemaleImage,
          sexIcon, sexFemaleText, sexMaleText, constraintLayout, customProgressBar,
          editTextNickname, imageAgeArrow, imageHeightArrow, layoutBirthday, layoutEditText,
          layoutHeight, layoutSelectFemale, layoutSelectMale, textAgeDesc, textAgeType,
          textEducation, textHeightDesc, textHeightType, textSexTitle, textTitleFirst);
    }
    // getResourceName is called on the root's own resources and turns id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
