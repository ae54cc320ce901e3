/*
 * Concrete binding for the blacklist layout: a static id-to-slot map tells mapBindings where each
 * child lands in a six-entry array, the constructors unpack that array into the inherited fields,
 * and a dirty flag records whether a rebind is pending. The layout binds no variables, so
 * executing bindings only clears the flag.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public class FragmentBlackListBindingImpl extends FragmentBlackListBinding {
  public static final @Nullable ViewDataBinding.IncludedLayouts includes;

  public static final @Nullable SparseIntArray viewIdMap;

  static {
    includes = null;
    // Slot 0 holds the tagged root layout; ids map to slots 1 to 5, which the constructor reads
    // back by the same indices.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title_bar, 1);
    viewIdMap.put(R.id.refresh_layout, 2);
    viewIdMap.put(R.id.recycler_view, 3);
    viewIdMap.put(R.id.loading_view, 4);
    viewIdMap.put(R.id.ll_container, 5);
  }

  @NonNull
  public final LinearLayout mainLayout;

  public FragmentBlackListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 6 covers slot 0 plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  public FragmentBlackListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (UiKitLoadingView) bindings[4]
        , (RecyclerView) bindings[3]
        , (UiKitRefreshLayout) bindings[2]
        , (MemberTitleBar) bindings[1]
        );
    this.mainLayout = (LinearLayout) bindings[0];
    // Clears the tag that marked this view for mapping, then tags root so the binding can later be
    // retrieved from the view.
    this.mainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the initializer runs before the constructor body's invalidateAll,
   * which narrows it to 1 until executeBindings clears it.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
