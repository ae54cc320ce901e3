/*
 * Concrete binding for interest_ball_dialog_center, with a LinearLayout root and no binding
 * variables. The constructor maps views into five slots, hands the four text views to the
 * superclass and then marks itself dirty; executeBindings only clears that flag.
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

import cn.com.bririrel.R;

public class InterestBallDialogCenterBindingImpl extends InterestBallDialogCenterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of this table, 1 to 4, with slot 0 as the root, giving the 5
    // passed to mapBindings.
    viewsWithIds.put(R.id.ball_dialog_title_tv, 1);
    viewsWithIds.put(R.id.ball_dialog_desc_tv, 2);
    viewsWithIds.put(R.id.ball_dialog_negative_bt, 3);
    viewsWithIds.put(R.id.ball_dialog_positive_bt, 4);
  }

  public InterestBallDialogCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  public InterestBallDialogCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters are in superclass order, so the slots are reordered: bindings[2] is the
    // description, bindings[3] the negative button, bindings[4] the positive button and
    // bindings[1] the title.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    return false;
  }
}
