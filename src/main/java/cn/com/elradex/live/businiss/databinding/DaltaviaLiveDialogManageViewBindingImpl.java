/*
 * Binds a dialog layout of twelve views, from a RelativeLayout root to an avatar and a loading
 * view, with no data expressions. Construction maps every view into a slot, passes the cast views
 * to the base class, stores this binding on the root and calls invalidateAll. A dirty flag, read
 * and written under the binding's lock, then reports a pending bind until executeBindings resets
 * it.
 */
package cn.com.elradex.live.businiss.databinding;

import cn.com.elradex.live.businiss.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.view.CustomAvatarWithRole;

import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.elradex.login.common.view.Loading;

public class DaltaviaLiveDialogManageViewBindingImpl
  extends DaltaviaLiveDialogManageViewBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * All bits are set at first; invalidateAll makes it 1 and executeBindings 0.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Ids map to slots 1 to 11; each view mapped here must be cast from the same slot in the
    // constructor below.
    viewsWithIds.put(R.id.daltavia_dialog_manage_layout, 1);
    sViewsWithIds.put(R.id.text_gag, 2);
    sViewsWithIds.put(R.id.daltavia_dialog_manage_close, 3);
    sViewsWithIds.put(R.id.info_layout, 4);
    sViewsWithIds.put(R.id.daltavia_dialog_manage_name, 5);
    sViewsWithIds.put(R.id.daltavia_dialog_manage_info, 6);
    sViewsWithIds.put(R.id.daltavia_dialog_manage_desc, 7);
    sViewsWithIds.put(R.id.text_invite, 8);
    sViewsWithIds.put(R.id.daltavia_dialog_manage_divider, 9);
    sViewsWithIds.put(R.id.daltavia_dialog_manage_avatar, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
  }
  
  public DaltaviaLiveDialogManageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Twelve slots: the root at 0 and the eleven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  public DaltaviaLiveDialogManageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Each cast reads the slot its id was given. For example, slot 11 is progressBar cast to
    // Loading, slot 10 is the avatar, and slot 0 is the root.
    super(bindingComponent, root, 0, (RelativeLayout)bindings[4], (Loading)bindings[11], (TextView)bindings[2], (StateTextView)bindings[8], (CustomAvatarWithRole)bindings[10], (RelativeLayout)bindings[3], (TextView)bindings[7], (View)bindings[9], (TextView)bindings[6], (RelativeLayout)bindings[1], (TextView)bindings[5], (RelativeLayout)bindings[0]);
    this.daltaviaDialogManageRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // There are no expressions to apply, so binding only marks the state clean.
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
