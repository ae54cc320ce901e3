/*
 * Holds the four text views of the interest_ball_dialog_center layout: a title, a description, and
 * negative and positive buttons. It inflates that layout through ViewDataBinding.inflateInternal,
 * with inflateFrom supplying the default component. The concrete
 * InterestBallDialogCenterBindingImpl supplies the views, and the cast in inflateWithBinding
 * depends on the mapper returning that class for this layout.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.bririrel.R;

public abstract class InterestBallDialogCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView negativeBt;

  @NonNull
  public final TextView positiveBt;

  @NonNull
  public final TextView titleTv;

  public InterestBallDialogCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTv, TextView negativeBt, TextView positiveBt, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.negativeBt = negativeBt;
    this.positiveBt = positiveBt;
    this.titleTv = titleTv;
  }

  @NonNull
  public static InterestBallDialogCenterBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithBinding(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestBallDialogCenterBinding inflateWithBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    // attachToParent is forwarded unchanged. When parent is null, LayoutInflater inflates the view
    // without layout params from a parent.
    return (InterestBallDialogCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interest_ball_dialog_center, parent, attachToParent, dataBindingComponent);
  }
}
