package com.briderix.square_peoplesearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briderix.square_peoplesearch.R;
import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

/**
 * The type Square people search fragment layout binding.
 */
public class SquarePeopleSearchFragmentLayoutBindingImpl extends SquarePeopleSearchFragmentLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id's value is its bindings slot: 1 title, 2 type list, 3 pager, 4 empty view, 5 loading
    // view. Slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_square_title, 1);
    sViewsWithIds.put(R.id.rv_interest_type, 2);
    sViewsWithIds.put(R.id.vp_interest_list, 3);
    sViewsWithIds.put(R.id.interest_empty_data_ll, 4);
    sViewsWithIds.put(R.id.interest_loading_ll, 5);
  }
  /**
   * Nonzero at start, so bindings count as pending until m() clears them.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Instantiates a new Square people search fragment layout binding impl.
   *
   * @param bindingComponent the  binding component
   * @param root             the  root
   */
  public SquarePeopleSearchFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 6 is the highest mapped index (5) plus one, matching slots 0 to 5 read below.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public SquarePeopleSearchFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order is empty view, loading, type list, title, pager, which is slots 4, 5,
      // 2, 1, 3. Keep both lists in step when ids change.
      super(bindingComponent, root, 0
            , (UiKitEmptyDataView) bindings[4]
            , (UikitLoading) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (ViewPager) bindings[3]
            );
        // The root ConstraintLayout is slot 0; it is held here because the superclass exposes no
        // root field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
      // Marked dirty only after every view field is assigned.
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
