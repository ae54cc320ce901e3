package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.library.baseAdapters.BR;
import cn.com.bririrel.R;

public class InterestBallItemMicBindingImpl extends InterestBallItemMicBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three slots. The avatar layout is included under slot 0 and its binding goes to slot 1,
    // which is why the ID map starts at 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"interest_ball_item_mic_avatar"}, new int[] {1}, new int[] {R.layout.interest_ball_item_mic_avatar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ball_mic_nickname_tv, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Bit 0x1 is set when the avatar include changes, and 0x2 is set by invalidateAll(). Starting at -1 sets all
   * bits.
   */
  public long mDirtyFlags = -1L;

  public InterestBallItemMicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public InterestBallItemMicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: the avatar include is observed as local field 0, which matches case 0
    // in C().
    super(bindingComponent, root, 1
        , (cn.com.bririrel.databinding.InterestBallItemMicAvatarBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    setContainedBinding(avatarBinding);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after avatarBinding is assigned, because invalidateAll() forwards to it.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Own flags are cleared first under the lock, and avatarBinding is passed on after the lock is
    // released.
    executeBindingsOn(avatarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the avatar counts as pending here. The child is checked outside this
    // object's lock, so the two binding locks are never held together.
    if (avatarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // For example, a later avatar change ORs in 0x1, giving 3, and executeBindings() brings it back to 0.
      mDirtyFlags = 2;
    }
    avatarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId)  {
    switch (localFieldId) {
      case 0 :
        return onAvatarChanged((cn.com.bririrel.databinding.InterestBallItemMicAvatarBinding) variable, fieldId);
    }
    return false;
  }

  // Marks the included avatar binding dirty when all of its fields changed.
  public final boolean onAvatarChanged(cn.com.bririrel.databinding.InterestBallItemMicAvatarBinding Avatar, int fieldId) {
    // Only an all-fields change marks the row. Any other fieldId from the avatar is ignored and
    // returns false.
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
        }
    }
    return false;
  }
}
