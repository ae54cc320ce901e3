/*
 * Gives typed fields for the fragment_account_security layout: the shared toolbar, a loading
 * widget, a countdown label, a divider and a frame container. inflate passes the layout resource
 * to the data binding runtime, which creates the concrete subclass. That subclass finds each view
 * and hands it to the constructor here.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonToolbarBinding AccountSecurityTopBar;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout webviewDes;

  /**
   * The toolbar parameter lands in the AccountSecurityTopBar field; every other argument goes to
   * the field of the same name, in the order given.
   */
  public FragmentAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding toolbar, UikitLoading loading,
      TextView countdown, View divider, FrameLayout webviewDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AccountSecurityTopBar = toolbar;
    this.loading = loading;
    this.countdown = countdown;
    this.divider = divider;
    this.webviewDes = webviewDes;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Entry point that inflate reaches; the component argument may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountSecurityBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, root, attachToRoot, _bindingComponent);
  }
}
