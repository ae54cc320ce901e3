/*
 * Gives typed fields for the views of the fragment_account_safe layout: a shared toolbar binding
 * and two line-item rows. Callers get an instance from inflate, which passes the layout resource
 * to the data binding runtime. The runtime builds the concrete subclass, which finds the views and
 * fills these fields through the constructor.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.commom.widget.MineFragMeLineItem;
import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

public abstract class FragmentAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonToolbarBinding toolbar;

  @NonNull
  public final MineFragMeLineItem cancelAccount;

  @NonNull
  public final MineFragMeLineItem manageAutoRenewal;

  /**
   * Just stores the three views once the base class has taken the component, root and
   * observed-field count; _localFieldCount is 0 when called from FragmentAccountSafeBindingImpl.
   */
  public FragmentAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonToolbarBinding toolbar, MineFragMeLineItem cancelAccount,
      MineFragMeLineItem manageAutoRenewal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.cancelAccount = cancelAccount;
    this.manageAutoRenewal = manageAutoRenewal;
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSafeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentAccountSafeBinding>inflateInternal(inflater, R.layout.fragment_account_safe, root, attachToRoot, _bindingComponent);
  }
}
