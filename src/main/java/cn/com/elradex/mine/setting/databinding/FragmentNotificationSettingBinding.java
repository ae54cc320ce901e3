/*
 * Holds the notification setting layout's toolbar binding and two line-item rows, and inflates
 * that layout. The constructor stores each argument once in a final field. The three-argument
 * inflate delegates to the four-argument one, which passes R.layout.fragment_notification_setting
 * to inflateInternal.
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

public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar, through which the toolbar's inner views are reached.
   */
  @NonNull
  public final IncludeCommonToolbarBinding NotificationSettingTopBar;

  @NonNull
  public final MineFragMeLineItem mineSettingNotice;

  @NonNull
  public final MineFragMeLineItem settingVibrate;

  /**
   * settingNotice and settingVibrate share a type, so passing them in swapped order still compiles
   * but mixes up the two rows. The subclass passes slot 2 before slot 3.
   */
  public FragmentNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding toolbar, MineFragMeLineItem settingNotice,
      MineFragMeLineItem settingVibrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NotificationSettingTopBar = toolbar;
    this.mineSettingNotice = settingNotice;
    this.settingVibrate = settingVibrate;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_notification_setting, root, attachToRoot, component);
  }
}
