/*
 * Builds the fragment binding from an inflated view tree. mapBindings() fills an array using the
 * id table, and the second constructor casts each slot in the parent's parameter order. Three
 * slots hold included sections, and each is wrapped by calling its section binding's bind() on the
 * view. No variables are bound, so mDirtyFlags only records whether a rebind was requested between
 * invalidateAll() and executeBindings().
 */
package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.bririrel.R;

public class InterestBallFragmentBindingImpl extends InterestBallFragmentBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Included sections are listed here by id, not in sIncludes, so they arrive as plain views and
    // are bound separately in the constructor.
    sViewsWithIds.put(R.id.interest_ball_title_rl, 1);
    sViewsWithIds.put(R.id.interest_ball_bottom_buttons, 2);
    sViewsWithIds.put(R.id.interest_ball_top_tip_fl, 3);
    sViewsWithIds.put(R.id.interest_ball_background_iv, 4);
    sViewsWithIds.put(R.id.interest_ball_mic_ll, 5);
    sViewsWithIds.put(R.id.interest_ball_tags_fl, 6);
    sViewsWithIds.put(R.id.interest_ball_mic_fl, 7);
    sViewsWithIds.put(R.id.interest_ball_unmic_fl, 8);
    sViewsWithIds.put(R.id.interest_ball_svga_iv, 9);
    sViewsWithIds.put(R.id.interest_ball_error_view, 10);
    sViewsWithIds.put(R.id.interest_ball_closed_view, 11);
    sViewsWithIds.put(R.id.interest_ball_loading_rl, 12);
    sViewsWithIds.put(R.id.interest_ball_bg_cover, 13);
  }

  /**
   * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  public InterestBallFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: the root at 0 plus IDs 1 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public InterestBallFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For slots 1, 2 and 3, a null view yields a null nested binding instead of a call to bind().
    // The nested bindings are not registered with setContainedBinding(), so invalidateAll() and
    // executeBindings() here do not reach them.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , bindings[2] != null ? InterestBallViewBottomButtonsBinding.bind((android.view.View) bindings[2]) : null
        , (cn.com.bririrel.view.BallClosedInfoView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[12]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (com.daltavia.core.uikit.view.UiKitSVGAImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[6]
        , bindings[1] != null ? InterestBallViewTitleBinding.bind((android.view.View) bindings[1]) : null
        , bindings[3] != null ? InterestBallViewTopTipBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.FrameLayout) bindings[8]
        , (android.view.View) bindings[13]
        );
    // rootRl is slot 0, the root view itself, so clearing its tag and then calling setRootTag()
    // leaves this binding attached to root.
    this.rootRl.setTag(null);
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId)  {
    return false;
  }
}
