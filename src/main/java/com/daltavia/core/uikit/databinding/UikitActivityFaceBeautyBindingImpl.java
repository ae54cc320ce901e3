/*
 * Concrete face-beauty binding that collects the layout's views into one array and passes them to
 * the base type in its parameter order. The layout has no variables and no observed fields.
 * Dirty-flag handling only clears the flag, and setVariable accepts any id without storing
 * anything.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UikitActivityFaceBeautyBindingImpl extends UikitActivityFaceBeautyBinding  {

  /**
   * Null because this layout includes no sub-layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final android.util.SparseIntArray viewIdsArray;
  static {
    includedLayouts = null;
    // Maps view ids to slots in the bindings array. Slots 1 to 8 are views and slot 0 is the root.
    viewIdsArray = new android.util.SparseIntArray();
    viewIdsArray.put(R.id.faceBeautyImageButton, 1);
    viewIdsArray.put(R.id.faceBeautyTextureView, 2);
    viewIdsArray.put(R.id.faceBeautyImageView, 3);
    viewIdsArray.put(R.id.faceBeautyBarrier, 4);
    viewIdsArray.put(R.id.faceBeautyButton, 5);
    viewIdsArray.put(R.id.faceBeautyFirstCompatImageButton, 6);
    viewIdsArray.put(R.id.faceBeautySecondCompatImageButton, 7);
    viewIdsArray.put(R.id.faceBeautyGroup, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public UikitActivityFaceBeautyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 9 is the eight ids plus the root slot. Adding a view needs both a new id entry
    // and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsArray));
  }
  public UikitActivityFaceBeautyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow viewIdsArray, not the parameter order. For example, the ImageView is
    // bindings[3] because faceBeautyImageView was registered as 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.constraintlayout.widget.Barrier) bindings[4]
        , (android.view.TextureView) bindings[2]
        , (android.widget.Button) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that getDataBinder checked. setRootTag then ties this binding to the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts out dirty so that the first pass through executeBindings clears the flag.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // A single bit is used, since the layout has no variables that need their own bits.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the dirty state.
            dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    switch (localFieldId) {
        default:
            return false;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
