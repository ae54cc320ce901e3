/*
 * Gives typed fields for the fragment_cancel_account layout: the shared toolbar, a loading widget,
 * a phone label, a confirm button, a captcha input field and a divider. inflate hands the layout
 * resource to the data binding runtime, which constructs the concrete subclass. That subclass
 * finds the views and passes them in here.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentCancelAccountBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonToolbarBinding CancelAccountTopBar;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final TextView tvAccountPhone;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText tvInputCaptcha;

  @NonNull
  public final View divider;

  /**
   * Renamed on the way in: accountPhone fills tvAccountPhone, captchaInput fills tvInputCaptcha
   * and toolbar fills CancelAccountTopBar.
   */
  public FragmentCancelAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding toolbar, UikitLoading loading,
      TextView accountPhone, TextView confirmButton, EditText captchaInput, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CancelAccountTopBar = toolbar;
    this.loading = loading;
    this.tvAccountPhone = accountPhone;
    this.confirmButton = confirmButton;
    this.tvInputCaptcha = captchaInput;
    this.divider = divider;
  }

  @NonNull
  public static FragmentCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent with the process-wide default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancelAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The layout id selects which binding the runtime builds; the result is returned as this
    // abstract type.
    return ViewDataBinding.<FragmentCancelAccountBinding>inflateInternal(inflater, R.layout.fragment_cancel_account, root, attachToRoot, _bindingComponent);
  }
}
