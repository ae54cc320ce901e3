/*
 * Concrete binding for the unit price item layout, built by the mapper once the root tag matches.
 * mapBindings fills an eight-slot array, with slot 0 for the root and slots 1 to 7 from
 * sViewsWithIds. The constructor passes those views to the parent by slot index. With no variables
 * to bind, mDirtyFlags only records whether a pass is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.pay.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pay.api.R;

public class PayBuyVipUnitPriceItemLayoutBindingImpl extends PayBuyVipUnitPriceItemLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_bg, 1);
    sViewsWithIds.put(R.id.tv_save_present, 2);
    sViewsWithIds.put(R.id.ll_price, 3);
    sViewsWithIds.put(R.id.tv_length, 4);
    sViewsWithIds.put(R.id.tv_length_unit, 5);
    sViewsWithIds.put(R.id.tv_unit_price, 6);
    sViewsWithIds.put(R.id.tv_total_price, 7);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public PayBuyVipUnitPriceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots are the root plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public PayBuyVipUnitPriceItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Views are taken by slot rather than in order: the LinearLayout is slot 3 (ll_price) and the
    // final plain View is slot 1 (view_bg). Changing a slot number in sViewsWithIds means changing
    // the matching index here too.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout tag from the root, and setRootTag then ties this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures hasPendingBindings reports true until the first pass runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing to evaluate, so a pass only resets the flags to 0.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

}
