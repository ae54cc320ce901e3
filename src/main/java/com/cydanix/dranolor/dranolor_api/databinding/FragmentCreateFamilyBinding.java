/*
 * Holds typed references to the views of the fragment_create_family layout, so callers can reach
 * each widget without doing their own id lookups. A caller either calls inflate, which builds the
 * layout and passes the new root to bind, or calls bind directly on a root it already has. bind
 * looks up every required child by resource id in a fixed order and only constructs the holder
 * once all of them are found. The first id with no matching view is named in a
 * NullPointerException. The root is stored twice, as rootView and as rootLayout, so both fields
 * point at one LinearLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * same views for its whole lifetime; views from a fresh inflate need a new binding.
 */
public final class FragmentCreateFamilyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final StateLinearLayout stateLayout;
  @NonNull
  public final EditText nameEdit;
  @NonNull
  public final EditText descEdit;
  @NonNull
  public final EditText noticeEdit;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ShapeableImageView avatarImage;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final ImageView addImage;
  // Same view as rootView
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final View dividerView;
  @NonNull
  public final UiKitTitleBar titleBar;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView fourthText;
  @NonNull
  public final TextView fifthText;
  @NonNull
  public final TextView sixthText;
  @NonNull
  public final TextView seventhText;
  @NonNull
  public final TextView eighthText;
  @NonNull
  public final TextView ninthText;

  public FragmentCreateFamilyBinding(@NonNull LinearLayout rootView, @NonNull StateLinearLayout stateLayout,
      @NonNull EditText nameEdit, @NonNull EditText descEdit, @NonNull EditText noticeEdit,
      @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView backImage, @NonNull ImageView addImage, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull View dividerView, @NonNull UiKitTitleBar titleBar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.nameEdit = nameEdit;
    this.descEdit = descEdit;
    this.noticeEdit = noticeEdit;
    this.frameLayout = frameLayout;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.addImage = addImage;
    this.rootLayout = rootLayout;
    this.relativeLayout = relativeLayout;
    this.dividerView = dividerView;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from the parent's type without adding it yet; the add happens only below, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_create_family, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // @Nullable on parent only holds when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent in the attach case.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFamilyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id of
    // the lookup that failed.
    int id;
    // Each lookup assigns id before searching, and a null result breaks out of this block,
    // skipping the constructor and falling through to the throw below. Because views are checked
    // in this order, when both the name edit and the title bar are missing, only family_name_edit
    // is reported.
    missingId: {
      id = R.id.family_state_layout;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no view carries the id. The result is assigned to the declared type, so
      // a view of another class under this id fails with ClassCastException instead.
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.family_name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.family_desc_edit;
      EditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.family_notice_edit;
      EditText noticeEdit = ViewBindings.findChildViewById(rootView, id);
      if (noticeEdit == null) {
        break missingId;
      }

      id = R.id.family_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.family_avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.family_back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.family_add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root that is not a LinearLayout
      // therefore throws ClassCastException here, and only after the first eight lookups have
      // succeeded. The same object is passed to the constructor as both rootView and rootLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.family_relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.family_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.family_title_bar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.family_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.family_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.family_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.family_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.family_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.family_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.family_seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.family_eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.family_ninth_text;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field of the binding refers to a
      // real view.
      return new FragmentCreateFamilyBinding(rootLayout, stateLayout, nameEdit, descEdit, noticeEdit,
          frameLayout, avatarImage, backImage, addImage, rootLayout, relativeLayout, dividerView,
          titleBar, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
          eighthText, ninthText);
    }
    // getResourceName turns the failing id into its full resource name, in the form
    // package:type/entry, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
