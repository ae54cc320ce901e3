/*
 * Builds the mic avatar binding from an inflated view tree, either on its own or as the layout
 * included by the mic item binding. mapBindings() fills a nine-slot array from the id table, and
 * the second constructor casts slots into the parent's parameter order. The dirty flag only marks
 * whether a rebind was requested, since no variables are bound.
 */
package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.bririrel.R;

public class InterestBallItemMicAvatarBindingImpl extends InterestBallItemMicAvatarBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * For example, ball_mic_num_tv maps to 5, so bindings[5] is cast to TextView and stored as
   * ballMicNumTv.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ball_mic_avatar_fl, 1);
    sViewsWithIds.put(R.id.ball_mic_avatar_wv, 2);
    sViewsWithIds.put(R.id.ball_mic_avatar_iv, 3);
    sViewsWithIds.put(R.id.ball_mic_num_bg, 4);
    sViewsWithIds.put(R.id.ball_mic_num_tv, 5);
    sViewsWithIds.put(R.id.ball_mic_status_rl, 6);
    sViewsWithIds.put(R.id.ball_mic_status_iv, 7);
    sViewsWithIds.put(R.id.ball_mic_status_tv, 8);
  }

  /**
   * All bits stay set until executeBindings() runs, so a new instance always reports pending work.
   */
  public long mDirtyFlags = -1L;

  public InterestBallItemMicAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root at 0 and ids 1 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public InterestBallItemMicAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.daltavia.core.uikit.view.UiKitWaveView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.rootRl.setTag(null);
    setRootTag(root);
    // Called last so the flag is set and F() runs only on a fully built object. The parent's invalidateAll()
    // also calls it, so refreshing the row reaches this include.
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
    // Schedules executeBindings(), which only clears the flag here. When this layout is included,
    // the mic item binding's hasPendingBindings() also reads this binding's state.
    requestRebind();
  }

  /**
   * Always false: the parent was given 0 local fields, so nothing is observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId)  {
    return false;
  }
}
