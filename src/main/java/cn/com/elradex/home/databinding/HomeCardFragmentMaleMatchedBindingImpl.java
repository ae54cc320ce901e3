/*
 * mapBindings collects the root and ten views with ids from the matched layout into an 11-slot
 * array, which is passed to the abstract parent with each slot cast to its type. It keeps no
 * separate rootLayout field. Slot 0 goes to the parent as cardMaleRootCl, and the constructor
 * later reads it back from there. With no expressions, the dirty flag only moves between pending
 * and cleared.
 */
package cn.com.elradex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifEditText;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public class HomeCardFragmentMaleMatchedBindingImpl extends HomeCardFragmentMaleMatchedBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These indexes fill slots 1 to 10 and must match the indexes read in the constructor.
    sViewsWithIds.put(R.id.matched_bar_fl, 1);
    sViewsWithIds.put(R.id.matched_svga_iv, 2);
    sViewsWithIds.put(R.id.matched_edit_bg_ll, 3);
    sViewsWithIds.put(R.id.matched_edit_bg_iv, 4);
    sViewsWithIds.put(R.id.matched_edit_rl, 5);
    sViewsWithIds.put(R.id.matched_edit_et, 6);
    sViewsWithIds.put(R.id.matched_edit_bt, 7);
    sViewsWithIds.put(R.id.matched_button_tv, 8);
    sViewsWithIds.put(R.id.button_continue, 9);
    sViewsWithIds.put(R.id.matched_loading_ll, 10);
  }

  /**
   * -1 leaves every bit set, so the binding starts dirty.
   */
  public long mDirtyFlags = -1L;

  public HomeCardFragmentMaleMatchedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size: the root in slot 0 plus ten views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public HomeCardFragmentMaleMatchedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (StateTextView) bindings[8]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[7]
        , (UiKitEmojiconGifEditText) bindings[6]
        , (RelativeLayout) bindings[5]
        , (UikitLoading) bindings[10]
        , (UiKitSVGAImageView) bindings[2]
    );
    // The parent constructor sets this field, so this line only works after super has returned.
    // Clearing the tag comes before setRootTag, which links the root to this binding.
    this.cardMaleRootCl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 1 marks a rebind as pending, and requestRebind schedules executeBindings.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any nonzero flag means pending, and only executeBindings clears it.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so this never reports a change or causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from data, so clearing the flag is the whole job.
      mDirtyFlags = 0;
    }
  }
}
