/*
 * Concrete binding for the member edit info layout, which finds the layout's views once and passes
 * them to the base class. The first constructor walks the root view tree with mapBindings and
 * fills a 15-slot array: slot 0 is the root, and slots 1 to 14 come from the id table in the
 * static block. The second constructor casts each slot to its field's type. With no bound values
 * or observed fields, the dirty flag only records whether a rebind is pending.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentMemberEditInfoBindingImpl extends FragmentMemberEditInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so a fresh binding reports pending work; the constructor's
   * invalidateAll then sets it to 1. It is read and written only under the instance lock.
   */
  public long mDirtyFlags = -1L;

  // Maps each view id to its slot in the bindings array.
  static {
    // No layouts are included, so mapBindings gets no include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.frameContainer, 2);
    sViewsWithIds.put(R.id.imageViewSecondary, 3);
    sViewsWithIds.put(R.id.imageViewPrimary, 4);
    sViewsWithIds.put(R.id.textView, 5);
    sViewsWithIds.put(R.id.linearContainer, 6);
    sViewsWithIds.put(R.id.spacer, 7);
    sViewsWithIds.put(R.id.editItemQuinary, 8);
    sViewsWithIds.put(R.id.editItemSecondary, 9);
    sViewsWithIds.put(R.id.editItemQuaternary, 10);
    sViewsWithIds.put(R.id.editItemSenary, 11);
    sViewsWithIds.put(R.id.editItemPrimary, 12);
    sViewsWithIds.put(R.id.editItemTertiary, 13);
    sViewsWithIds.put(R.id.loadingView, 14);
  }

  public FragmentMemberEditInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root plus the 14 ids in the table. A slot whose id is not found in the tree stays
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public FragmentMemberEditInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot numbers. For example,
    // editItemPrimary comes from slot 12 and editItemSecondary from slot 9, matching the static
    // table.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.cydanix.member.edit.view.EditCommonItem) bindings[12]
        , (com.cydanix.member.edit.view.EditCommonItem) bindings[9]
        , (com.cydanix.member.edit.view.EditCommonItem) bindings[13]
        , (com.cydanix.member.edit.view.EditCommonItem) bindings[10]
        , (com.cydanix.member.edit.view.EditCommonItem) bindings[8]
        , (com.cydanix.member.edit.view.EditCommonItem) bindings[11]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[14]
        , (android.widget.Space) bindings[7]
        , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // After mapping, the root's tag is cleared, and setRootTag then stores this binding on root so
    // it can be found from the view.
    this.constraintRoot.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules a rebind, so hasPendingBindings stays true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no values to write to views, so running the bindings only clears the pending
      // flag.
      mDirtyFlags = 0L;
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never marks the binding dirty.
    return false ;
  }
}
