/*
 * Declares the views of the hand-hold dialog layout on top of ViewDataBinding: a frame, eight
 * images, five rows, a relative container and nine labels. The class is abstract, so its
 * constructor only stores the views a subclass passes in and forwards the binding component, root
 * and local field count to ViewDataBinding. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout DranolorApiLayouts.dialogLayoutHandHold. Unlike
 * the view-binding classes above, it has no bind method, and attaching to the parent is left to
 * the inflater.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.dranolor.dranolor_api.DranolorApiLayouts;

public abstract class DialogLayoutHandHoldBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed-variable listeners
   * from it. The view arguments are stored as given, with no lookup or null check here.
   */
  public DialogLayoutHandHoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage,
      ImageView eighthImage, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      LinearLayout fourthRow, LinearLayout fifthRow, RelativeLayout relativeContainer,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel,
      TextView ninthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.relativeContainer = relativeContainer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
  }

  @NonNull
  public static DialogLayoutHandHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass a binding component explicitly instead of the default one. The
   * one-argument-shorter overload delegates here.
   */
  @Deprecated
  @NonNull
  public static DialogLayoutHandHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent goes straight to the inflater, so when it is true the view is added to parent
    // during inflation and no separate addView call is needed. The result is cast to this type, so
    // the layout must map to a subclass of it.
    return ViewDataBinding.inflateInternal(inflater, DranolorApiLayouts.dialogLayoutHandHold, parent, attachToParent, bindingComponent);
  }
}
