package com.briderix.square_peoplesearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briderix.square_peoplesearch.R;

/**
 * The type Square interest item type view binding.
 */
public class SquareInterestItemTypeViewBindingImpl extends SquareInterestItemTypeViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's value is its bindings slot: 1 left block, 2 base, 3 icon, 4 name, 5 right block.
    // Slot 0 is the outer LinearLayout.
    sViewsWithIds.put(R.id.interest_type_item_left_block, 1);
    sViewsWithIds.put(R.id.interest_type_item_base, 2);
    sViewsWithIds.put(R.id.interest_type_icon_iv, 3);
    sViewsWithIds.put(R.id.interest_type_name_tv, 4);
    sViewsWithIds.put(R.id.interest_type_item_right_block, 5);
  }
  /**
   * Starts nonzero so w() is true until the first m().
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Instantiates a new Square interest item type view binding impl.
   *
   * @param bindingComponent the  binding component
   * @param root             the  root
   */
  public SquareInterestItemTypeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 6 is the highest mapped index (5) plus one, covering slots 0 to 5 read below.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public SquareInterestItemTypeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slots are read out of numeric order to fit the superclass argument order. Changing an
      // id's index here must be mirrored in this list.
      super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (View) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[4]
            );
        // The outer LinearLayout in slot 0 is kept apart from base, which is slot 2.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
      // Marked dirty last, once mboundView0 and all inherited fields are set.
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
