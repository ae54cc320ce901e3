/*
 * Gives typed fields for the fragment_mine_binding_alipay layout: the shared toolbar, an account
 * input field, a loading widget, a submit button and two dividers. inflate passes the layout
 * resource to the data binding runtime, which builds the concrete subclass and hands the found
 * views to the constructor here.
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

public abstract class FragmentMineBindingAlipayBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonToolbarBinding BindingAlipayTopBar;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores toolbar as BindingAlipayTopBar; each other field takes the argument of the same name.
   */
  public FragmentMineBindingAlipayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding toolbar, EditText accountInput,
      UikitLoading loading, TextView descriptionText, TextView submitButton, TextView noticeText,
      View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BindingAlipayTopBar = toolbar;
    this.accountInput = accountInput;
    this.loading = loading;
    this.submitButton = submitButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static FragmentMineBindingAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBindingAlipayBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // Returns the binding whose root is the newly inflated view, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMineBindingAlipayBinding>inflateInternal(inflater, R.layout.fragment_mine_binding_alipay, root, attachToRoot, _bindingComponent);
  }
}
