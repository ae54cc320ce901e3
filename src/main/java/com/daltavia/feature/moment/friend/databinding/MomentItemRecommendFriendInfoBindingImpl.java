/*
 * Concrete binding for the recommend-friend info item. mapBindings gathers the views into a
 * two-slot array, with the root RelativeLayout in slot 0 and the image view found by ID in slot 1.
 * dirtyFlags tracks pending rebinds, although executeBindings only clears them.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class MomentItemRecommendFriendInfoBindingImpl extends MomentItemRecommendFriendInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view id -> index in the mapped bindings array
  @Nullable
  public static final SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.friendInfoImageView, 1);
  }

  /**
   * Starts with all bits set. invalidateAll in the constructor narrows it to 0x1, so
   * hasPendingBindings stays true until executeBindings runs.
   */
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public MomentItemRecommendFriendInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexMap
    ));
  }

  public MomentItemRecommendFriendInfoBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the root's tag after mapping, then lets setRootTag mark root with this binding before
    // invalidateAll schedules the first rebind.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
    switch (localFieldId) {
      default: 
        return false;
    }
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

}
