/*
 * Exposes the secret setting layout's single line-item row and its toolbar binding, and inflates
 * R.layout.fragment_secret_setting. The constructor keeps both values in final fields. inflate
 * with three arguments adds the default component and calls the four-argument form.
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

public abstract class FragmentSecretSettingBinding extends ViewDataBinding {
  @NonNull
  public final MineFragMeLineItem personalRecom;

  @NonNull
  public final IncludeCommonToolbarBinding settingTopBar;

  /**
   * Unlike the notification and task center bindings, the row comes before the toolbar here. The
   * subclass passes slot 2 first and the toolbar from slot 1 second.
   */
  public FragmentSecretSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineFragMeLineItem personalRecom, IncludeCommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalRecom = personalRecom;
    this.settingTopBar = toolbar;
  }

  @NonNull
  public static FragmentSecretSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecretSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_secret_setting, root, attachToRoot, component);
  }
}
