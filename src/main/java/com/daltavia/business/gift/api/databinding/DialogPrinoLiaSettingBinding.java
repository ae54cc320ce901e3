/*
 * Binds the views of the dialog_gift_wall_setting layout, with a LinearLayout as root, to final
 * fields. inflate creates the view tree and delegates to bind. bind resolves fifteen children by
 * id in a fixed order. The first id that cannot be found aborts the whole bind with a
 * NullPointerException naming it, so callers never receive a partly filled binding.
 */
package com.daltavia.business.gift.api.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * The class name and the inflated layout name differ, so usages are best traced through the layout
 * resource dialog_gift_wall_setting.
 */
public final class DialogPrinoLiaSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup; no narrower
   * widget is assumed.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * The argument order must match bind's call exactly. Six TextView, four LinearLayout, three
   * ImageView and two View parameters share types, so a swap compiles and silently binds the wrong
   * view.
   */
  public DialogPrinoLiaSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinoLiaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the detached tree; when attachToParent is true
    // the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift_wall_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinoLiaSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the failing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both settingFirstImage and
      // settingSixthText are absent, the break happens at settingFirstImage and only that name is
      // reported.
      id = R.id.settingFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.settingSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.settingFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.settingSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.settingThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.settingFirstDivider;
      // Only null is checked here; because the declared type is View, any found view is accepted.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.settingSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.settingFirstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.settingSecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.settingThirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.settingFourthLayout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.settingThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.settingFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.settingFifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.settingSixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // All fifteen children were found; the root is cast rather than looked up, so a root that is
      // not a LinearLayout throws ClassCastException at this point.
      return new DialogPrinoLiaSettingBinding((LinearLayout) rootView, firstText, secondText,
          firstImage, secondImage, thirdImage, firstDivider, secondDivider, firstLayout,
          secondLayout, thirdLayout, fourthLayout, thirdText, fourthText, fifthText, sixthText);
    }
    // Converts the failed id to its resource name for the message, e.g. one ending in
    // id/settingFourthLayout when that layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
