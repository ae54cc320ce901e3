/*
 * Binds the home_card_item_info_photos layout, which has no data expressions, so its only state is
 * a dirty flag. The first constructor maps the views into an array. The second casts them into the
 * base fields and calls invalidateAll, which raises the flag and schedules a rebind;
 * executeBindings just lowers the flag again.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class HomeCardItemInfoPhotosBindingImpl
  extends HomeCardItemInfoPhotosBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with all bits set; invalidateAll sets it to 1 and executeBindings to 0, so
   * hasPendingBindings is true from construction until the first bind.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.card_info_photos_iv, 1);
  }
  
  public HomeCardItemInfoPhotosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Two slots: the FrameLayout root at 0 and the ImageView at 1, as the id table maps them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  public HomeCardItemInfoPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (FrameLayout)bindings[0], (ImageView)bindings[1]);
    this.cardInfoPhotosFl.setTag(null);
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
