/*
 * Holds typed references to a layout with a NestedScrollView root and twenty-one child views.
 * inflate builds the tree unattached and hands it to bind, which searches for each child by id in
 * a fixed order and throws a NullPointerException carrying a resource name when one cannot be
 * found. The constructor is called only when all twenty-one are found, so every field of a built
 * instance is non-null.
 */
package com.cydanix.member.info.databinding;

import com.cydanix.member.info.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Instances are fixed holders: each field is final and set once in the constructor.
 */
public final class FragmentInfoCardOtherBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as a plain View, so the divider id may belong to any view class without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final StateConstraintLayout stateLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final RecyclerView tagsRecycler;

  /**
   * descText must be a StateTextView; findChildViewById returns the declared type, so a plain
   * TextView with this id fails with ClassCastException in bind.
   */
  @NonNull
  public final StateTextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView marriageText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView hobbyText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView moreText;

  /**
   * Parameters are stored by name, so their order may differ from the field order: incomeText
   * comes before marriageText here, while the fields list marriageText first.
   */
  public FragmentInfoCardOtherBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull StateConstraintLayout stateLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView genderIcon,
      @NonNull ImageView authIcon, @NonNull LinearLayout tagsLayout,
      @NonNull RecyclerView tagsRecycler, @NonNull StateTextView descText,
      @NonNull TextView nameText, @NonNull TextView ageText, @NonNull TextView cityText,
      @NonNull TextView heightText, @NonNull TextView weightText, @NonNull TextView jobText,
      @NonNull TextView educationText, @NonNull TextView incomeText,
      @NonNull TextView marriageText, @NonNull TextView hobbyText, @NonNull TextView signText,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.stateLayout = stateLayout;
    this.avatarImage = avatarImage;
    this.genderIcon = genderIcon;
    this.authIcon = authIcon;
    this.tagsLayout = tagsLayout;
    this.tagsRecycler = tagsRecycler;
    this.descText = descText;
    this.nameText = nameText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.heightText = heightText;
    this.weightText = weightText;
    this.jobText = jobText;
    this.educationText = educationText;
    this.marriageText = marriageText;
    this.incomeText = incomeText;
    this.hobbyText = hobbyText;
    this.signText = signText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoCardOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only gives layout parameters; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_info_card_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so an inflated tree missing a child throws here even after it has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCardOtherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A missing child breaks out of this block with id still set to that child's id, skipping the
    // constructor.
    missingId: {
      // findChildViewById searches the views under the root, not the root itself, and this order
      // decides which id is reported when several are missing; for example, if both DIVIDER and
      // MORE_TEXT are absent, DIVIDER is named.
      id = R.id.DIVIDER;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.HEADER_LAYOUT;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.STATE_LAYOUT;
      // stateLayout is a StateConstraintLayout found inside the tree, separate from the
      // NestedScrollView root.
      StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.AVATAR_IMAGE;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.GENDER_ICON;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.AUTH_ICON;
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.TAGS_LAYOUT;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.TAGS_RECYCLER;
      // tagsRecycler is only found and stored here; no adapter or layout manager is set by this
      // class.
      RecyclerView tagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecycler == null) {
        break missingId;
      }

      id = R.id.DESC_TEXT;
      StateTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.NAME_TEXT;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.AGE_TEXT;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.CITY_TEXT;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.HEIGHT_TEXT;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.WEIGHT_TEXT;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.JOB_TEXT;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.EDUCATION_TEXT;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      // Income is looked up before marriage, the same order in which the constructor takes them.
      id = R.id.INCOME_TEXT;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.MARRIAGE_TEXT;
      TextView marriageText = ViewBindings.findChildViewById(rootView, id);
      if (marriageText == null) {
        break missingId;
      }

      id = R.id.HOBBY_TEXT;
      TextView hobbyText = ViewBindings.findChildViewById(rootView, id);
      if (hobbyText == null) {
        break missingId;
      }

      id = R.id.SIGN_TEXT;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.MORE_TEXT;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, and a root of another class throws
      // ClassCastException. Arguments follow the constructor's parameter order, so swapping two
      // TextViews here would still compile but bind the wrong views.
      return new FragmentInfoCardOtherBinding((NestedScrollView) rootView, divider, headerLayout,
          stateLayout, avatarImage, genderIcon, authIcon, tagsLayout, tagsRecycler, descText,
          nameText, ageText, cityText, heightText, weightText, jobText, educationText, incomeText,
          marriageText, hobbyText, signText, moreText);
    }
    // The failing id is turned into its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
