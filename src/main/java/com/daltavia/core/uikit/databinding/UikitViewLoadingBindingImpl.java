/*
 * Concrete binding for the loading layout, which declares no variables. The first constructor
 * resolves every view in one pass with mapBindings and hands the array to the second. The second
 * casts each slot into the base class fields, tags the root with this binding and marks it dirty.
 * The dirty flag is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it, because there is nothing to copy into the views.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public class UikitViewLoadingBindingImpl extends UikitViewLoadingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Maps each child id to its slot in the bindings array. Slot 0 is the root, so mapBindings
    // needs 12 slots: eleven ids plus the root.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.loading_divider_view, 1);
    viewIdMap.put(R.id.loading_icon_image, 2);
    viewIdMap.put(R.id.loading_content_group, 3);
    viewIdMap.put(R.id.loading_svga_image, 4);
    viewIdMap.put(R.id.loading_barrier, 5);
    viewIdMap.put(R.id.loading_title_text, 6);
    viewIdMap.put(R.id.loading_layout, 7);
    viewIdMap.put(R.id.loading_image, 8);
    viewIdMap.put(R.id.loading_text, 9);
    viewIdMap.put(R.id.second_loading_layout, 10);
    viewIdMap.put(R.id.second_loading_image, 11);
  }

  /**
   * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs.
   */
  public long dirtyFlags = -1;

  public UikitViewLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }

  public UikitViewLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, so frameLayout is the root view itself. The other slots follow
    // viewIdMap; for example, loading_barrier maps to 5, and bindings[5] becomes barrier.
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (Barrier) bindings[5],
        (View) bindings[1], (Group) bindings[3],
        (ImageView) bindings[2], (UiKitSVGAImageView) bindings[4],
        (TextView) bindings[6],
        (StateLinearLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[9],
        (StateLinearLayout) bindings[10], (ImageView) bindings[11]);

    // Clears the root's plain tag before setRootTag stores this binding on the root, where it can
    // later be looked up from the view.
    this.frameLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to bind, running only resets the flag that hasPendingBindings reads, and both
      // are guarded by this object's lock.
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
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  // This layout declares no variables.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
  }
}
