/*
 * Declares typed references to sixteen views of the auth_api_fragment_auth_input layout, plus
 * static methods that inflate it. The views range from the two EditText inputs and the agreement
 * checkbox to two Guideline anchors. A subclass locates the views and hands them to the
 * constructor, which assigns each final field after ViewDataBinding's own constructor has run.
 * inflate delegates to ViewDataBinding.inflateInternal. For this layout, the auth module's mapper
 * returns AuthApiFragmentAuthInputBindingImpl once the root's tag equals
 * "layout/auth_api_fragment_auth_input_0".
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class AuthApiFragmentAuthInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TextView firstHint;

  @NonNull
  public final TextView secondHint;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView tipText;

  /**
   * The sixteen view parameters are positional, and several neighbours share a type. Swapping
   * firstHint and secondHint, or startGuideline and endGuideline, still compiles but stores the
   * wrong views.
   */
  public AuthApiFragmentAuthInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText firstEditText, TextView firstLabel, EditText secondEditText,
      TextView firstHint, TextView secondHint, AppCompatCheckBox agreementCheckBox,
      Button submitButton, TextView agreementText, TextView linkText, Guideline startGuideline,
      ImageView iconImage, TextView footerText, View dividerView, Guideline endGuideline,
      TextView helpText, TextView tipText) {
    // _localFieldCount is handed to ViewDataBinding unchanged, before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.firstLabel = firstLabel;
    this.secondEditText = secondEditText;
    this.firstHint = firstHint;
    this.secondHint = secondHint;
    this.agreementCheckBox = agreementCheckBox;
    this.submitButton = submitButton;
    this.agreementText = agreementText;
    this.linkText = linkText;
    this.startGuideline = startGuideline;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.dividerView = dividerView;
    this.endGuideline = endGuideline;
    this.helpText = helpText;
    this.tipText = tipText;
  }

  @NonNull
  public static AuthApiFragmentAuthInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one has been set, and inflateInternal receives it as
    // is.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component, typed as Object. The one-argument overload routes through here
   * with the default component.
   */
  @Deprecated
  @NonNull
  public static AuthApiFragmentAuthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller attaches the binding's root.
    // The concrete subclass returned is whichever one the mapper builds for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.auth_api_fragment_auth_input, null, false, component);
  }
}
