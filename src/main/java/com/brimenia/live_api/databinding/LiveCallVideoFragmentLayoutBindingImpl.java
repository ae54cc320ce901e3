/*
 * Binds the video call screen: a static table maps each view id to a slot, and mapBindings uses it
 * to fill a 13-slot array from the inflated tree. The constructor then casts each slot into the
 * parent's fields and binds the two included layouts with their own bind methods. There are no
 * variables or observed fields, so the dirty flag only tracks whether a rebind is pending.
 */
package com.brimenia.live_api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimenia.live_api.R;

public class LiveCallVideoFragmentLayoutBindingImpl extends LiveCallVideoFragmentLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the bindings array passed to the constructor; slot 0 is the root and slot
    // 1 is not assigned in this table.
    sViewsWithIds.put(R.id.inlclue_notice_layout, 2);
    sViewsWithIds.put(R.id.bottom_control_button, 3);
    sViewsWithIds.put(R.id.view_top, 4);
    sViewsWithIds.put(R.id.tv_gift, 5);
    sViewsWithIds.put(R.id.live_call_owner_view, 6);
    sViewsWithIds.put(R.id.live_call_other_view, 7);
    sViewsWithIds.put(R.id.tv_timer, 8);
    sViewsWithIds.put(R.id.iv_svga, 9);
    sViewsWithIds.put(R.id.rl_load_layout, 10);
    sViewsWithIds.put(R.id.load_text, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

  public LiveCallVideoFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is one more than the highest slot, 12, so every index in the table fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public LiveCallVideoFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , bindings[3] != null ? LiveCallVideoBottomViewIncludeLayoutBinding.bind((android.view.View) bindings[3]) : null
        , bindings[2] != null ? LiveCallVideoTopNoticeIncludeLayoutBinding.bind((android.view.View) bindings[2]) : null
        , (com.daltavia.core.uikit.view.UiKitSvgView) bindings[9]
        , (com.brimenia.live.api.view.LiveCallVideoView) bindings[7]
        , (com.brimenia.live.api.view.LiveCallVideoView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[12]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[4]
        );
    // rootLayout comes from slot 1 and rootLayout3 from slot 0, the root itself; both lose their
    // tags before setRootTag links root to this binding.
    this.rootLayout.setTag(null);
    this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // invalidateAll, which the constructor also calls, marks one pending rebind and asks the
        // base class to schedule it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags completes the rebind, since no expressions are bound.
        mDirtyFlags = 0;
    }
  }
}
