/*
 * Concrete binding for interest_ball_dialog_apply_mic. It maps the inflated views into a slot
 * array, passes the six named views to the superclass and keeps the LinearLayout root. With no
 * binding variables, the dirty flag only records whether a rebind was requested.
 */
package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.bririrel.R;

import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public class InterestBallDialogApplyMicBindingImpl extends InterestBallDialogApplyMicBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    // Slot 0 is the root and the view ids take slots 1 to 6, which is why mapBindings is asked for
    // 7 slots.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ball_dialog_apply_male_bt, 1);
    viewsWithIds.put(R.id.ball_dialog_apply_female_bt, 2);
    viewsWithIds.put(R.id.ball_dialog_apply_rl, 3);
    viewsWithIds.put(R.id.ball_dialog_apply_rv, 4);
    viewsWithIds.put(R.id.ball_dialog_apply_empty_tv, 5);
    viewsWithIds.put(R.id.ball_dialog_apply_loading, 6);
  }

  public InterestBallDialogApplyMicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  public InterestBallDialogApplyMicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: bindings[5], the empty-text
    // id, becomes emptyTv, and bindings[1], the male button id, becomes maleBt.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[2], (UikitLoading) bindings[6], (TextView) bindings[1], (RefreshLayout) bindings[3], (RecyclerView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true
    // until executeBindings resets it to 0.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
    // Always false, because the local field count passed up is 0 and no observable field is
    // registered here.
    return false;
  }
}
