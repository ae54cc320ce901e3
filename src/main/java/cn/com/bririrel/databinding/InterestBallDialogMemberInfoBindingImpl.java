/*
 * Builds the member-info dialog binding from a view tree that is already inflated. A static table
 * maps each view id to a slot, mapBindings() fills an array by walking the tree, and the second
 * constructor casts each slot and passes it to the parent in parameter order. The layout binds no
 * variables, so the dirty flag only tracks whether a rebind was requested. invalidateAll() sets it
 * and schedules a rebind, executeBindings() clears it, and hasPendingBindings() reports it.
 */
package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.bririrel.R;

public class InterestBallDialogMemberInfoBindingImpl extends InterestBallDialogMemberInfoBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Slot numbers are the array indexes the constructor reads. For example,
   * ball_dialog_info_avatar_iv maps to 15, so bindings[15] becomes avatarIv. Adding a view needs a
   * new unique slot here, a larger count in mapBindings(), and a matching cast in the constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ball_dialog_info_content_ll, 1);
    sViewsWithIds.put(R.id.ball_dialog_info_nickname_tv, 2);
    sViewsWithIds.put(R.id.ball_dialog_info_base_tv, 3);
    sViewsWithIds.put(R.id.ball_dialog_info_love_tv, 4);
    sViewsWithIds.put(R.id.ball_dialog_info_like_ll, 5);
    sViewsWithIds.put(R.id.ball_dialog_info_like_bt, 6);
    sViewsWithIds.put(R.id.ball_dialog_info_send_bt, 7);
    sViewsWithIds.put(R.id.ball_dialog_info_chat_bt, 8);
    sViewsWithIds.put(R.id.ball_dialog_info_buttons_ll, 9);
    sViewsWithIds.put(R.id.ball_dialog_info_mic_bt, 10);
    sViewsWithIds.put(R.id.ball_dialog_info_mic_divider, 11);
    sViewsWithIds.put(R.id.ball_dialog_info_exit_bt, 12);
    sViewsWithIds.put(R.id.ball_dialog_info_exit_divider, 13);
    sViewsWithIds.put(R.id.ball_dialog_info_invite_bt, 14);
    sViewsWithIds.put(R.id.ball_dialog_info_avatar_iv, 15);
    sViewsWithIds.put(R.id.ball_dialog_info_same_tags, 16);
    sViewsWithIds.put(R.id.ball_dialog_info_close_bt, 17);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings() reports pending work until executeBindings() first clears it.
   */
  public long mDirtyFlags = -1L;

  public InterestBallDialogMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the array size: slot 0 for the root plus the 17 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public InterestBallDialogMemberInfoBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        );
    // Slot 0 holds the root RelativeLayout. Its tag is cleared after mapping, and setRootTag()
    // then attaches this binding to root.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
   * Returns false because this binding observes no fields; the parent was given a local field
   * count of 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId)  {
    return false;
  }
}
