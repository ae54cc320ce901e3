/*
 * Concrete media-crop binding that maps five view ids to array slots and casts each slot into the
 * base type's fields. The layout has no variables or observed fields, so its binding pass only
 * clears the dirty flag.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UikitComponentMediaCropBindingImpl extends UikitComponentMediaCropBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final android.util.SparseIntArray viewIdsArray;
  static {
    includedLayouts = null;
    // Slots 1 to 5 hold views and slot 0 is the ConstraintLayout root.
    viewIdsArray = new android.util.SparseIntArray();
    viewIdsArray.put(R.id.mediaCropThirdTextView, 1);
    viewIdsArray.put(R.id.mediaCropImageView, 2);
    viewIdsArray.put(R.id.mediaCropView, 3);
    viewIdsArray.put(R.id.mediaCropFirstTextView, 4);
    viewIdsArray.put(R.id.mediaCropSecondTextView, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public UikitComponentMediaCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the five mapped ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsArray));
  }
  public UikitComponentMediaCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, thirdTextView comes from bindings[1] because mediaCropThirdTextView was
    // registered as 1, and cropView comes from bindings[3].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (com.yalantis.ucrop.view.UCropView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag, and setRootTag then links this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a binding pass.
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
        // One bit is enough with no variables to track.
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
            // Nothing is bound, so the pass only resets the flags.
            dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every field id returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
