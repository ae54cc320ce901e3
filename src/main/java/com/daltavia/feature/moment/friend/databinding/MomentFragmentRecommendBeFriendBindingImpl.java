/*
 * Concrete binding for the recommend/become-friend screen. The public constructor asks mapBindings
 * to gather the layout's views into a 15-slot array, using viewIndexMap for views found by ID. The
 * second constructor picks slots from that array for the parent's fields and wraps included
 * layouts in their own bindings. dirtyFlags records pending work: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it. No expressions or observables are
 * bound, so executing writes nothing to the views.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class MomentFragmentRecommendBeFriendBindingImpl extends MomentFragmentRecommendBeFriendBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view id -> index in the mapped bindings array
  @Nullable
  public static final SparseIntArray viewIndexMap;

  static {
    // Slots 0 and 1, read later as the root FrameLayout and animateArea4, are not listed here.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.secondSelectItem, 2);
    viewIndexMap.put(R.id.firstSelectItem, 3);
    viewIndexMap.put(R.id.becomeFriend, 4);
    viewIndexMap.put(R.id.receiveRecommend, 5);
    viewIndexMap.put(R.id.textView1, 6);
    viewIndexMap.put(R.id.relativeLayout, 7);
    viewIndexMap.put(R.id.relativeLayout2, 8);
    viewIndexMap.put(R.id.dividerView, 9);
    viewIndexMap.put(R.id.recommendRecyclerView, 10);
    viewIndexMap.put(R.id.recommendImageView1, 11);
    viewIndexMap.put(R.id.recommendImageView2, 12);
    viewIndexMap.put(R.id.textView2, 13);
    viewIndexMap.put(R.id.waveTextView, 14);
  }

  /**
   * Starts with every bit set. The constructor narrows it to 0x1 through invalidateAll.
   */
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final FrameLayout rootLayout;

  public MomentFragmentRecommendBeFriendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIndexMap
    ));
  }

  public MomentFragmentRecommendBeFriendBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Included layouts are bound only when their slot is non-null; otherwise null is passed. Slots
    // follow viewIndexMap: firstSelectItem maps to 3, so layoutCard1 wraps bindings[3], and
    // secondSelectItem maps to 2, so layoutCard2 wraps bindings[2].
    super(bindingComponent, root, 0
        , bindings[5] != null ? MomentLayoutReceiveRecommendBinding.bind((View) bindings[5]) : null
        , bindings[4] != null ? MomentLayoutBecomeFriendBinding.bind((View) bindings[4]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , bindings[3] != null ? MomentItemRecommendFriendSelectBinding.bind((View) bindings[3]) : null
        , bindings[2] != null ? MomentItemRecommendFriendSelectBinding.bind((View) bindings[2]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (View) bindings[9]
        , (com.cydanix.view.WaveTextView) bindings[14]
        );
    // Clears the tags on animateArea4 and the root FrameLayout after mapping. setRootTag then tags
    // root with this binding before invalidateAll schedules the first rebind.
    this.animateArea4.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so every change is reported as not handled.
    switch (localFieldId) {
      default: 
        return false;
    }
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

}
