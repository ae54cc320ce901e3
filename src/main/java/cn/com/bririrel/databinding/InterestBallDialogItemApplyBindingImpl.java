/*
 * Concrete binding for interest_ball_dialog_item_apply, with a RelativeLayout root. It fills five
 * view slots, passes four of them to the superclass and keeps the root. With no variables, its
 * binding methods only set and clear a dirty flag.
 */
package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.bririrel.R;

public class InterestBallDialogItemApplyBindingImpl extends InterestBallDialogItemApplyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Avatar, nickname, info and agree take slots 1 to 4; changing this order requires the casts
    // in the constructor to follow.
    viewsWithIds.put(R.id.apply_item_avatar_iv, 1);
    viewsWithIds.put(R.id.apply_item_nickname_tv, 2);
    viewsWithIds.put(R.id.apply_item_info_tv, 3);
    viewsWithIds.put(R.id.apply_item_agree_bt, 4);
  }

  public InterestBallDialogItemApplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  public InterestBallDialogItemApplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    // This cast throws ClassCastException if the layout's root becomes a different view type.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so executing only marks the binding clean.
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
