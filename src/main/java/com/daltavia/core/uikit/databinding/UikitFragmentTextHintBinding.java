/*
 * Declares the typed view fields of the text hint data binding layout and the static factories
 * that inflate R.layout.uikit_fragment_text_hint through the data binding runtime. The class is
 * abstract: ViewDataBinding.inflateInternal creates the concrete binding for the layout, and the
 * constructor here only stores the views the subclass resolves.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class UikitFragmentTextHintBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final Guideline startGuideline;
  @NonNull
  public final View topDivider;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView subLabelText;
  @NonNull
  public final TextView hintText;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and UikitFragmentTextHintBindingImpl
   * passes 0. The view arguments are stored unchecked, in the order the subclass supplies them.
   */
  public UikitFragmentTextHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, Button actionButton, ConstraintLayout root,
      ImageView iconImage, Guideline startGuideline, View topDivider, View bottomDivider,
      Guideline endGuideline, TextView labelText, TextView subLabelText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.actionButton = actionButton;
    this.root = root;
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.endGuideline = endGuideline;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
    this.hintText = hintText;
  }

  /**
   * Supplies the default component from DataBindingUtil and forwards to the deprecated
   * four-argument form, so callers can avoid that form.
   */
  @NonNull
  public static UikitFragmentTextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UikitFragmentTextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the binding class the runtime creates for the layout
    // must extend it; attachToRoot is passed on, and the runtime attaches to root when it is true.
    return (UikitFragmentTextHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fragment_text_hint, root, attachToRoot, component);
  }

}
