/*
 * mapBindings collects the root and nineteen views with ids from the card layout into a 20-slot
 * array. The constructor then passes each slot to the abstract parent, cast to its type. Slots 1
 * and 2 hold included layouts, so they are wrapped with their own bind calls instead of being
 * cast. After setup the binding is marked dirty and a rebind is requested. executeBindings only
 * clears that mark because nothing is bound from data.
 */
package cn.com.elradex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;
import cn.com.elradex.home.swipecard.card.SwipeCardsView;
import cn.com.elradex.home.view.CardMatchedView;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public class HomeCardFragmentBindingImpl extends HomeCardFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These indexes decide which slot each view lands in, and the constructor reads the same
    // indexes. Changing one side alone would pass the wrong view or throw ClassCastException.
    sViewsWithIds.put(R.id.card_guide_cl, 1);
    sViewsWithIds.put(R.id.card_tip_fl, 2);
    sViewsWithIds.put(R.id.card_bar_fl, 3);
    sViewsWithIds.put(R.id.buttonLikeMe, 4);
    sViewsWithIds.put(R.id.card_swipe_fl, 5);
    sViewsWithIds.put(R.id.card_matched_view, 6);
    sViewsWithIds.put(R.id.view_mark1, 7);
    sViewsWithIds.put(R.id.view_mark2, 8);
    sViewsWithIds.put(R.id.tv_like_me_count, 9);
    sViewsWithIds.put(R.id.cl_guide, 10);
    sViewsWithIds.put(R.id.ll_guide_svga, 11);
    sViewsWithIds.put(R.id.svgView, 12);
    sViewsWithIds.put(R.id.iv_flower, 13);
    sViewsWithIds.put(R.id.ll_guide_des, 14);
    sViewsWithIds.put(R.id.tv_des_title, 15);
    sViewsWithIds.put(R.id.tv_guide_type, 16);
    sViewsWithIds.put(R.id.tv_guide_name, 17);
    sViewsWithIds.put(R.id.card_empty_data_ll, 18);
    sViewsWithIds.put(R.id.loading_svga_iv, 19);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * -1 leaves every bit set, so a new binding counts as dirty until the constructor's
   * invalidateAll sets 1.
   */
  public long mDirtyFlags = -1L;

  public HomeCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the array size: slot 0 for the root plus the 19 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public HomeCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (StateTextView) bindings[4]
        , (FrameLayout) bindings[3]
        , (UiKitEmptyDataView) bindings[18]
        , bindings[1] != null ? HomeCardViewGuideBinding.bind((View) bindings[1]) : null
        , (CardMatchedView) bindings[6]
        , (SwipeCardsView) bindings[5]
        , bindings[2] != null ? HomeCardViewTipBinding.bind((View) bindings[2]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[11]
        , (UiKitSVGAImageView) bindings[19]
        , (UiKitSVGAImageView) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[9]
        , (View) bindings[7]
        , (View) bindings[8]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared before setRootTag so that the root can be linked to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 1 marks pending work, and requestRebind schedules executeBindings to clear it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means pending, and only executeBindings resets it to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, changes are never reported and never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
