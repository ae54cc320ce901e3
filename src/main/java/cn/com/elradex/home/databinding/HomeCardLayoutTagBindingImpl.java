/*
 * Binds the home_card_layout_tag layout, whose RelativeLayout root and three child views carry no
 * data expressions. Construction maps the views into slots, casts them into the base fields, keeps
 * the root as mboundView0 and calls invalidateAll. The dirty flag then stays raised until
 * executeBindings clears it.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.nex3z.flowlayout.FlowLayout;

public class HomeCardLayoutTagBindingImpl
  extends HomeCardLayoutTagBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Every bit is set until the constructor's invalidateAll sets 1; executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout mboundView0;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.card_info_tag_title_tv, 1);
    sViewsWithIds.put(R.id.card_info_tag_icon_iv, 2);
    sViewsWithIds.put(R.id.card_info_tag_vg, 3);
  }
  
  public HomeCardLayoutTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Four slots: the root at 0 plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  public HomeCardLayoutTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The id table puts the title at 1, the icon at 2 and the tag group at 3, so the super call
    // reads slots 2, 1, 3 to match its parameter order.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (TextView)bindings[1], (FlowLayout)bindings[3]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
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
