/*
 * Concrete binding for msg_dialog_liked_me_unlock with no bound variables. mapBindings collects
 * the root and the two buttons, the constructor marks everything dirty and requests a rebind, and
 * executeBindings only clears the dirty flags. Every method that reads or writes mDirtyFlags does
 * so under synchronized(this).
 */
package cn.com.elradex.msg.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.msg.api.R;

public class MsgDialogLikedMeUnlockBindingImpl extends MsgDialogLikedMeUnlockBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.msg_dialog_unlock_go_card_bt, 1);
    sViewsWithIds.put(R.id.msg_dialog_unlock_go_live_bt, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * -1L sets every bit. invalidateAll replaces it with 1L, and executeBindings resets it to 0L,
   * after which hasPendingBindings returns false.
   */
  public long mDirtyFlags = -1L;

  public MsgDialogLikedMeUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MsgDialogLikedMeUnlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then attaches this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables declared, every variableId returns true and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }
}
