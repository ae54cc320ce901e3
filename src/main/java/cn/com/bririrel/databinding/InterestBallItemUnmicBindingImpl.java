/*
 * Builds the unmic item binding. mapBindings() fills a three-slot array from the id table, the
 * second constructor passes slots 1 and 2 to the parent, and slot 0 is the root LinearLayout. The
 * layout binds no variables, so the dirty flag only records a requested rebind: invalidateAll()
 * sets it and executeBindings() clears it.
 */
package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.bririrel.R;

public class InterestBallItemUnmicBindingImpl extends InterestBallItemUnmicBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ball_ummic_avatar_iv, 1);
    sViewsWithIds.put(R.id.ball_unmic_nickname_tv, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * -1 keeps hasPendingBindings() true until the first executeBindings().
   */
  public long mDirtyFlags = -1L;

  public InterestBallItemUnmicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root at 0 and the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public InterestBallItemUnmicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind; executeBindings() later brings it back to 0.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Returns false because no fields are observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId)  {
    return false;
  }
}
