/*
 * Finds the label and the two dot views by id inside the inflated root and passes them to the
 * abstract parent. There are no expressions or observed fields. mDirtyFlags therefore only moves
 * between 1 after invalidateAll and 0 after executeBindings.
 */
package cn.com.elradex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;

public class HomeCardAvatarLabelBindingImpl extends HomeCardAvatarLabelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index in the bindings array. Slot 0 is the root, so these three ids
    // fill slots 1 to 3.
    sViewsWithIds.put(R.id.view_dot_left, 1);
    sViewsWithIds.put(R.id.tv_label, 2);
    sViewsWithIds.put(R.id.view_dot_right, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starting at -1 leaves every bit set, so the binding counts as dirty before the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public HomeCardAvatarLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the array size: the root plus three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public HomeCardAvatarLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, slot 2
    // (label) comes before slot 1 (left dot).
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (View) bindings[1]
        , (View) bindings[3]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping so that setRootTag can then link this binding to
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, and only executeBindings resets it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
