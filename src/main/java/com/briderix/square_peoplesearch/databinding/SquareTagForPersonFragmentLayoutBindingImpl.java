/*
 * Concrete binding for the tag-for-person fragment: mapBindings collects the ten views that have
 * IDs, plus the root, into an array. The constructor casts each slot to its view type and passes
 * the views up in the parent's parameter order. There are no variables, so mDirtyFlags alone
 * tracks whether a binding pass is pending.
 */
package com.briderix.square_peoplesearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briderix.square_peoplesearch.R;

public class SquareTagForPersonFragmentLayoutBindingImpl extends SquareTagForPersonFragmentLayoutBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indices, not layout order; slot 0 is the root, so the IDs use
        // slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_bar_fl, 1);
        sViewsWithIds.put(R.id.detail_bar_back_iv, 2);
        sViewsWithIds.put(R.id.iv_tag, 3);
        sViewsWithIds.put(R.id.detail_bar_title_tv, 4);
        sViewsWithIds.put(R.id.interest_list_rl, 5);
        sViewsWithIds.put(R.id.interest_list_rv, 6);
        sViewsWithIds.put(R.id.tv_add_tag, 7);
        sViewsWithIds.put(R.id.tv_has_tag, 8);
        sViewsWithIds.put(R.id.interest_empty_data_ll, 9);
        sViewsWithIds.put(R.id.interest_loading_ll, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SquareTagForPersonFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus the ten mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SquareTagForPersonFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order: slot 2 (back icon) comes before
        // slot 1 (detail bar), and slot 9 (empty view) before slot 5. If a slot's view does not
        // match its cast, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.daltavia.core.uikit.view.UiKitEmptyDataView) bindings[9]
            , (com.daltavia.core.uikit.view.recyclerview.RefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[7]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[8]
            );
        // Slot 0 is the root; it is kept here because the parent class has no field for the root
        // layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits are set at first; the constructor's invalidateAll resets the value to 1.
     */
    public long mDirtyFlags = -1L ;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // The rebind is requested outside the lock, after the flag is already marked dirty.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always false and no rebind follows.
        return false;
    }
}
