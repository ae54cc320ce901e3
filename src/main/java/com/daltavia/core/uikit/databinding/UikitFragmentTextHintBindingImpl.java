/*
 * Concrete binding for the text hint layout. mapBindings walks the inflated tree once, filling a
 * 12-slot array from the ids listed in sViewsWithIds, and the constructor hands those slots to the
 * parent's fields. The layout has no binding expressions, so executeBindings only clears
 * dirtyFlags and onFieldChange never asks for a rebind. hasPendingBindings reads the same flags,
 * and all three flag methods touch them while holding the binding's monitor.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class UikitFragmentTextHintBindingImpl extends UikitFragmentTextHintBinding {

  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  // maps each view id to its index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1L, every bit set, so hasPendingBindings reports true until executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.endGuideline, 1);
    sViewsWithIds.put(R.id.startGuideline, 2);
    sViewsWithIds.put(R.id.iconImage, 3);
    sViewsWithIds.put(R.id.hintText, 4);
    sViewsWithIds.put(R.id.labelText, 5);
    sViewsWithIds.put(R.id.subLabelText, 6);
    sViewsWithIds.put(R.id.actionButton, 7);
    sViewsWithIds.put(R.id.topDivider, 8);
    sViewsWithIds.put(R.id.firstText, 9);
    sViewsWithIds.put(R.id.bottomDivider, 10);
    sViewsWithIds.put(R.id.secondText, 11);
  }

  public UikitFragmentTextHintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: slot 0 for the root plus indexes 1 through 11 from sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public UikitFragmentTextHintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the indexes in sViewsWithIds. For example, firstText is R.id.firstText at
    // index 9, and root is index 0.
    super(bindingComponent, root, 0, (TextView) bindings[9],
        (TextView) bindings[11], (Button) bindings[7],
        (ConstraintLayout) bindings[0], (ImageView) bindings[3],
        (Guideline) bindings[2], (View) bindings[8],
        (View) bindings[10], (Guideline) bindings[1],
        (TextView) bindings[5], (TextView) bindings[6],
        (TextView) bindings[4]);
    // Clears the root's tag after mapBindings has used it; setRootTag then records this binding on
    // the root view so it can be found from that view.
    this.root.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a first rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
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
      // Replaces any previous flags with just bit 1 before calling requestRebind.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns false for every change, matching the 0 local fields registered in the constructor.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
