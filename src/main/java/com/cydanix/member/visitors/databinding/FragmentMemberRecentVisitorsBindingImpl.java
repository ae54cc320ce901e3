/*
 * Builds the recent-visitors fragment binding by resolving views from the layout tree into fixed
 * slots and forwarding them to the abstract parent. The layout declares no variables or
 * observables, so the dirty-flag cycle does no binding work. The constructor invalidates, and
 * executeBindings resets the flags to zero.
 */
package com.cydanix.member.visitors.databinding;

import com.cydanix.member.visitors.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class FragmentMemberRecentVisitorsBindingImpl extends FragmentMemberRecentVisitorsBinding   {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each value is an index into the bindings array returned by mapBindings; index 0 is kept for
    // the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.loading_view, 4);
    sViewsWithIds.put(R.id.visitors_layout, 5);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public FragmentMemberRecentVisitorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are used, the root at 0 plus the five ids above; a slot whose view is not found
    // stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public FragmentMemberRecentVisitorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in reverse so they match the parent constructor's parameter order: slot 5
    // becomes visitorsLayout and slot 1 becomes titleBar.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.daltavia.core.uikit.view.UiKitRefreshLayout) bindings[2]
        , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that DataBinderMapperImpl matched, once the binding exists.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil can retrieve it from the view later.
    setRootTag(root);
    invalidateAll();
  }

  // clears the dirty flags; this layout has no variables to bind
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // reports whether any dirty flag is still set
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a field change never requests a rebind.
    return false;
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
