package com.briderix.square_peoplesearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briderix.square_peoplesearch.R;

/**
 * The type Square interest item list view binding.
 */
public class SquareInterestItemListViewBindingImpl extends SquareInterestItemListViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id's value is its slot in the bindings array read by the second constructor: 1 content
    // frame, 2 icon, 3 name. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.interest_list_item_content_fl, 1);
    sViewsWithIds.put(R.id.interest_list_item_icon_iv, 2);
    sViewsWithIds.put(R.id.interest_list_item_name_tv, 3);
  }
  /**
   * -1 is nonzero, so w() reports pending work from construction until m() runs.
   */
  public long dirtyFlags = -1L;

  /**
   * Instantiates a new Square interest item list view binding impl.
   *
   * @param bindingComponent the  binding component
   * @param root             the  root
   */
  public SquareInterestItemListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 4 is one more than the highest mapped index (3), which matches bindings[0] through
      // bindings[3] read below.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public SquareInterestItemListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // this.root is the ConstraintLayout field from slot 0. The plain root passed to H is the
        // constructor's View parameter.
        this.root.setTag(null);
        setRootTag(root);
      // Called last, so the dirty flag is set only after every field has been assigned.
      invalidateAll();
  }

  /**
   * Runs the bindings; with no variables this only clears the dirty flags.
   */
  @Override
  public void executeBindings() {
      synchronized (this) {
          dirtyFlags = 0L;
      }
  }

  /**
   * Has pending bindings boolean.
   *
   * @return the boolean
   */
  @Override
  public boolean hasPendingBindings() {
      // Any nonzero value counts as pending; m() is what resets it to zero here.
      synchronized (this) {
          if (dirtyFlags != 0L) {
              return true;
          }
      }
      return false;
  }

  /**
   * Marks the bindings dirty and requests a rebind.
   */
  @Override
  public void invalidateAll() {
      synchronized (this) {
        dirtyFlags = 1L;
      }
      // F() runs after the lock is released, so it is not called while holding this.
      requestRebind();
  }

  /**
   * Field changes are ignored; this layout has no observable fields.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
