/*
 * Holds typed references to the views of the two-wheel selection screen and offers static
 * factories that inflate that layout. It has the same toolbar, bottom bar, loading view, subtitle
 * and first wheel as the single-wheel binding, plus a second wheel of type MineWheelView. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout's resource id. The
 * constructor stores the views passed by a concrete subclass in final public fields.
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
import cn.com.elradex.mine.editInfo.view.MineWheelView;

import com.contrarywind.view.WheelView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineWheelSelectBinding extends ViewDataBinding {
  /**
   * Holds the included toolbar's binding, which the constructor receives as commonToolbar.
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
   * Typed as MineWheelView, unlike wheelOne, so callers can use that view's own methods on the
   * second wheel.
   */
  @NonNull
  public final MineWheelView wheelTwo;

  /**
   * Stores each view argument as given, and _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentMineWheelSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding commonToolbar,
      IncludeLoveTestBottomLayoutBinding loveTestBottom, UikitLoading loading, TextView subTitle,
      WheelView wheelOne, MineWheelView wheelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MineLabelsSettingTopBar = commonToolbar;
    this.loveTestBottom = loveTestBottom;
    this.loading = loading;
    this.tvSubTitle = subTitle;
    this.wheelOne = wheelOne;
    this.wheelTwo = wheelTwo;
  }

  @NonNull
  public static FragmentMineWheelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineWheelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mine_wheel_select. When attachToRoot is true and root is non-null, the
    // view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_wheel_select, root, attachToRoot, component);
  }
}
