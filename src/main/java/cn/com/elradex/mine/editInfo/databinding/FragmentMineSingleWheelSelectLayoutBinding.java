/*
 * Holds typed references to the views of the single-wheel selection screen and offers static
 * factories that inflate that layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's resource id. A concrete subclass finds the
 * views and passes them to the constructor, which stores them in final public fields. Callers read
 * those fields after inflation; the class binds no data itself.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.editInfo.R;

import com.contrarywind.view.WheelView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineSingleWheelSelectLayoutBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar layout, which the constructor receives as
   * commonToolbar.
   */
  @NonNull
  public final IncludeCommonToolbarBinding MineLabelsSettingTopBar;

  @NonNull
  public final IncludeLoveTestBottomLayoutBinding loveTestBottom;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final WheelView wheelOne;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored as given
   * in its matching field.
   */
  public FragmentMineSingleWheelSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding commonToolbar,
      IncludeLoveTestBottomLayoutBinding loveTestBottom, UikitLoading loading, TextView subTitle,
      WheelView wheelOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MineLabelsSettingTopBar = commonToolbar;
    this.loveTestBottom = loveTestBottom;
    this.loading = loading;
    this.tvSubTitle = subTitle;
    this.wheelOne = wheelOne;
  }

  @NonNull
  public static FragmentMineSingleWheelSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default binding component, so most callers need only this
    // three-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineSingleWheelSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root, as with
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_single_wheel_select_layout, root, attachToRoot, component);
  }
}
