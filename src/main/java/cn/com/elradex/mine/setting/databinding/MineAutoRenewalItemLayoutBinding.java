/*
 * Types the auto-renewal item layout's root ConstraintLayout and two of its TextViews, and
 * inflates R.layout.mine_auto_renewal_item_layout. The constructor copies rootLayout into
 * clayoutBase and stores tvCancelAutoRenewal and tvTitle. inflate with three arguments supplies
 * the default component.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.setting.R;

public abstract class MineAutoRenewalItemLayoutBinding extends ViewDataBinding {
  /**
   * Holds the view the subclass takes from slot 0, the layout root, rather than a child view.
   */
  @NonNull
  public final ConstraintLayout clayoutBase;

  @NonNull
  public final TextView tvCancelAutoRenewal;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvCancelAutoRenewal, tvDes and tvTitle share a type, so their order must match what the
   * subclass passes: slot 3, then slot 2, then slot 1.
   */
  public MineAutoRenewalItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView tvCancelAutoRenewal, TextView tvDes,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clayoutBase = rootLayout;
    this.tvCancelAutoRenewal = tvCancelAutoRenewal;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineAutoRenewalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineAutoRenewalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.mine_auto_renewal_item_layout, root, attachToRoot, component);
  }
}
