/*
 * Concrete binding for fragment_facilitate_relation. The first constructor walks the inflated
 * hierarchy once to fill a five-slot array: slot 0 holds the root RelativeLayout and slots 1 to 4
 * hold the views in the id map. It then hands those views to the parent class. The layout has no
 * binding expressions or observed variables, so the dirty-flag cycle only marks the binding
 * pending and clears it again: invalidateAll sets a bit, hasPendingBindings reports it, and
 * executeBindings resets it to zero.
 */
package com.cydanix.member.api.databinding;

import com.cydanix.member.api.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public class FragmentFacilitateRelationBindingImpl extends FragmentFacilitateRelationBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // Maps each view id to its index in the bindings array.
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
    sViewsWithIds.put(R.id.container_layout, 4);
  }

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to the
   * single bit 0x1.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentFacilitateRelationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has five slots: index 0 is the root and indexes 1 to 4 come from sViewsWithIds.
    // The size must exceed the largest index placed in the map, or mapping would write past the
    // end.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentFacilitateRelationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (UiKitLoadingView) bindings[3]
        , (RecyclerView) bindings[2]
        , (UiKitRefreshLayout) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag the library used to find this view while mapping. setRootTag then stores this
    // binding on the root, so DataBindingUtil.getBinding can return it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // All three flag methods guard mDirtyFlags with this instance's monitor, so this write and the
    // reset in executeBindings cannot interleave.
    synchronized(this) {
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered (the field count passed up is 0), so no change can
    // trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
