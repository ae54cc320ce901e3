/*
 * Binds the fragment_mine_labels_setting layout, which has a ConstraintLayout root, three included
 * layouts and three plain views, and no data expressions. Construction maps the views into slots
 * and wraps each included view that was found in its own binding. It then passes everything to the
 * base class, keeps the root as mboundView0 and calls invalidateAll. The dirty flag reports a
 * pending bind until executeBindings clears it.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentMineLabelsSettingBindingImpl
  extends FragmentMineLabelsSettingBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * All bits are set at first; invalidateAll sets 1 and executeBindings 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Slots 1 to 3 are turned into nested bindings in the constructor; slots 4 to 6 are cast
    // directly.
    viewsWithIds.put(R.id.MineLabelsSetting_topBar, 1);
    sViewsWithIds.put(R.id.include_love_test_top, 2);
    sViewsWithIds.put(R.id.include_love_test_bottom, 3);
    sViewsWithIds.put(R.id.rv_labels, 4);
    sViewsWithIds.put(R.id.d1, 5);
    sViewsWithIds.put(R.id.mine_loading_ll, 6);
  }
  
  public FragmentMineLabelsSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Seven slots: the root at 0 plus the six mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  public FragmentMineLabelsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Included layouts are bound only when their views were found.
    super(bindingComponent, root, 0, bindings[1] != null ? IncludeCommonToolbarBinding.bind((View)bindings[1]) : null, (View)bindings[5], bindings[3] != null ? IncludeLoveTestBottomLayoutBinding.bind((View)bindings[3]) : null, bindings[2] != null ? IncludeLoveTestTopLayoutBinding.bind((View)bindings[2]) : null, (UikitLoading)bindings[6], (RecyclerView)bindings[4]);
    // For example, slot 1 becomes topBar through the toolbar binding's bind, and slot 5 is passed
    // as the plain view d1.
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing observable is bound here, so field changes never cause a rebind.
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
