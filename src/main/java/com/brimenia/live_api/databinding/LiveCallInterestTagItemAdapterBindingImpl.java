/*
 * Binds the tag item layout: the constructor maps views by id into an array, picks out the root
 * and the text view, and starts with one pending rebind. There are no variables or observable
 * fields, so a rebind does nothing but clear the dirty flags.
 */
package com.brimenia.live_api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimenia.live_api.R;

public class LiveCallInterestTagItemAdapterBindingImpl extends LiveCallInterestTagItemAdapterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The text view goes to slot 1 of the bindings array; slot 0 holds the root.
    sViewsWithIds.put(R.id.tv_tag_name, 1);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LiveCallInterestTagItemAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 2 slots, one for each view that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LiveCallInterestTagItemAdapterBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag now that mapping is done; setRootTag then links the root back to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag makes hasPendingBindings report true until executeBindings resets it to
        // 0.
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
        // Clearing the flags is the whole rebind, because no expressions are bound.
        mDirtyFlags = 0;
    }
  }
}
