/*
 * Declares the typed view fields of the task center fragment layout and the static methods that
 * inflate it. A subclass passes the views to the constructor, which stores each one once in a
 * final field. The three-argument inflate forwards to the four-argument form, which hands
 * R.layout.fragment_mine_task_center and the component to ViewDataBinding.inflateInternal.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonToolbarBinding TaskCenterTopBar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llMengzhuTitle;

  @NonNull
  public final UikitLoading mineLoadingLl;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvToLive;

  @NonNull
  public final TextView tvWhiteUserSingleTitle;

  @NonNull
  public final TextView tvWhiteUserTitle;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The nine views follow in a fixed order that
   * the subclass must match, because the three TextView parameters accept one another's views
   * without a type error.
   */
  public FragmentMineTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonToolbarBinding toolbar, ImageView ivBanner, LinearLayout llMengzhuTitle,
      UikitLoading mineLoadingLl, RecyclerView rvTask, TextView tvToLive,
      TextView tvWhiteUserSingleTitle, TextView tvWhiteUserTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TaskCenterTopBar = toolbar;
    this.ivBanner = ivBanner;
    this.llMengzhuTitle = llMengzhuTitle;
    this.mineLoadingLl = mineLoadingLl;
    this.rvTask = rvTask;
    this.tvToLive = tvToLive;
    this.tvWhiteUserSingleTitle = tvWhiteUserSingleTitle;
    this.tvWhiteUserTitle = tvWhiteUserTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentMineTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(), so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's rule: when true the inflated tree is added to root,
    // and when false root only supplies layout parameters.
    return inflateInternal(inflater, R.layout.fragment_mine_task_center, root, attachToRoot, component);
  }
}
