/*
 * Binds the avatar edit layout. A static table gives seven child ids slot indexes 1 to 7,
 * mapBindings fills an eight-slot array from the root view, and the constructor casts each slot to
 * the view type the superclass expects. The root RelativeLayout from slot 0 is stored by the
 * superclass as rlAvatarEdit. Nothing is bound beyond view lookup, so a bind pass only resets the
 * dirty flag.
 */
package com.cydanix.member.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.edit.R;

public class FragmentAvatarEditBindingImpl extends FragmentAvatarEditBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.avatarView, 3);
    sViewsWithIds.put(R.id.btn_take_guard, 4);
    sViewsWithIds.put(R.id.btn_update_avatar, 5);
    // The id gift_panel_container takes slot 6, which the constructor passes as the FrameLayout
    // parameter.
    sViewsWithIds.put(R.id.gift_panel_container, 6);
    sViewsWithIds.put(R.id.loading, 7);
  }

  public long mDirtyFlags = -1L;

  public FragmentAvatarEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentAvatarEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is passed second so it becomes rlAvatarEdit, while slot 1 is passed last
    // as the title bar RelativeLayout.
    super(bindingComponent, root, 0
        , (com.daltavia.core.uikit.view.UiKitAvatarView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[4]
        , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Must follow super, because rlAvatarEdit is only assigned there. Clearing its tag and calling
    // setRootTag links the root view to this binding.
    this.rlAvatarEdit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work is reported while any dirty bit is set, which is from construction until
    // executeBindings first runs.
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
      mDirtyFlags = 0;
    }
  }
}
