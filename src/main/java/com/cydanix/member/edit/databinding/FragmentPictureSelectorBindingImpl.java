/*
 * Concrete binding for the picture selector layout. mapBindings fills a two-slot array: slot 0 is
 * the root LinearLayout, kept here as pictureLayout, and slot 1 is the frame, found through the id
 * table. The dirty flag only tracks whether a rebind is pending, because nothing is bound.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentPictureSelectorBindingImpl extends FragmentPictureSelectorBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; invalidateAll in the constructor sets it to 1.
   */
  public long mDirtyFlags = -1L;

  /**
   * Exists only in this subclass, so callers typed as the abstract binding cannot reach it.
   */
  @NonNull
  public final LinearLayout pictureLayout;

  // Maps each view id to its slot in the bindings array.
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pictureLayout, 1);
  }

  public FragmentPictureSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 2 is the root plus the one entry in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentPictureSelectorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    // Slot 0 always holds the inflated root, cast here to LinearLayout.
    this.pictureLayout = (android.widget.LinearLayout) bindings[0];
    this.pictureLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
    return false ;
  }
}
