/*
 * Types the cancel auto-renewal dialog layout's top and bottom texts and two views, and inflates
 * R.layout.mine_cancel_auto_renewal_dialog_layout. The constructor stores textTop, textBottom,
 * viewTop and viewBottom in final fields. inflate with three arguments adds the default component
 * and calls the four-argument form, which calls inflateInternal.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.setting.R;

public abstract class MineCancelAutoRenewalDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  /**
   * textTop, textBottom and tvMiddle are all TextViews, and viewTop and viewBottom are both Views.
   * Callers must keep their positions straight, because the compiler won't catch a swap.
   */
  public MineCancelAutoRenewalDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textTop, TextView textBottom, TextView tvMiddle, View viewTop,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTop = textTop;
    this.textBottom = textBottom;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static MineCancelAutoRenewalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineCancelAutoRenewalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a null root, the dialog's root view is inflated without parent
    // layout parameters.
    return inflateInternal(inflater, R.layout.mine_cancel_auto_renewal_dialog_layout, root, attachToRoot, component);
  }
}
