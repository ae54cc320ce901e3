/*
 * Binds the declaration item layout, a ConstraintLayout root holding one TextView, with no data
 * expressions. The constructor maps both views into a two-slot array, hands the TextView to the
 * base class and keeps the root as mboundView0. It then stores the binding on the root and calls
 * invalidateAll. A dirty flag reports a pending bind until executeBindings resets it to 0.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class MineDeclarationItemLayoutBindingImpl
  extends MineDeclarationItemLayoutBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with all bits set; invalidateAll sets it to 1 before any caller can read it.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Slot 1 is the TextView; slot 0, the root, needs no entry.
    viewsWithIds.put(R.id.tv_declaration, 1);
  }
  
  public MineDeclarationItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  public MineDeclarationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[1]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable values exist, so this never requests a rebind.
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
