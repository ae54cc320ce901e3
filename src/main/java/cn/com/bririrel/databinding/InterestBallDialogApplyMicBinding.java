/*
 * Declares typed references to the views of the interest_ball_dialog_apply_mic layout: two text
 * buttons, an empty-state text, a loading view, a refresh layout and a recycler view. It also
 * provides the static entry points that inflate that layout into a binding. inflateFrom delegates
 * to inflateWithBinding with the default component, which asks ViewDataBinding.inflateInternal for
 * the layout and casts the result. The concrete InterestBallDialogApplyMicBindingImpl supplies the
 * views for the fields.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.bririrel.R;

import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public abstract class InterestBallDialogApplyMicBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView femaleBt;

  @NonNull
  public final UikitLoading loadingView;

  @NonNull
  public final TextView maleBt;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fields are final and assigned once here from the views the subclass extracted;
   * _localFieldCount passes through to ViewDataBinding unchanged.
   */
  public InterestBallDialogApplyMicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTv, TextView femaleBt, UikitLoading loadingView,
      TextView maleBt, RefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTv = emptyTv;
    this.femaleBt = femaleBt;
    this.loadingView = loadingView;
    this.maleBt = maleBt;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static InterestBallDialogApplyMicBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithBinding(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestBallDialogApplyMicBinding inflateWithBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // The cast holds only because the mapper returns InterestBallDialogApplyMicBindingImpl for
    // this layout id when the root tag matches. On a mismatched tag, the mapper throws before the
    // cast is reached.
    return (InterestBallDialogApplyMicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interest_ball_dialog_apply_mic, parent, attachToParent, dataBindingComponent);
  }
}
