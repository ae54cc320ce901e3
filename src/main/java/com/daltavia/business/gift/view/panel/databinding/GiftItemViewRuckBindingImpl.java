/*
 * Fills GiftItemViewRuckBinding's view fields by mapping the layout once. A static table gives
 * each view id a slot, mapBindings walks the root into an array of that many slots, and the second
 * constructor casts each slot into its field. With no variables, the binding otherwise tracks a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.daltavia.business.gift.view.panel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.business.gift.view.panel.R;

/**
 * The slot order in sViewIdIndexes must match the order in which the casts reach the superclass
 * constructor, or a field gets the wrong view and the cast fails.
 */
public class GiftItemViewRuckBindingImpl extends GiftItemViewRuckBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Read by mapBindings to decide where each view lands. A view whose id is not listed here gets
     * no slot.
     */
    @Nullable
    public static final SparseIntArray sViewIdIndexes = new SparseIntArray();

    static {
        // Slot 0 is the root; the views with ids fill slots 1 to 8.
        sViewIdIndexes.put(R.id.giftRuckLayout, 1);
        sViewIdIndexes.put(R.id.giftRuckImg, 2);
        sViewIdIndexes.put(R.id.giftRuckDesc, 3);
        sViewIdIndexes.put(R.id.giftRuckExclusiveDesc, 4);
        sViewIdIndexes.put(R.id.tvGiftCount, 5);
        sViewIdIndexes.put(R.id.giftRuckTvExpire, 6);
        sViewIdIndexes.put(R.id.giftRuckRepeatClickView, 7);
        sViewIdIndexes.put(R.id.layoutSelectForeground, 8);
    }

    public long mDirtyFlags;

    public GiftItemViewRuckBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 9 is the array size: the root plus eight mapped views. A new view needs both a table
        // entry and a larger count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, includedLayouts, sViewIdIndexes));
    }

    public GiftItemViewRuckBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.daltavia.business.gift.common.widget.GiftRepeatClickView) bindings[7]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[8]
            );
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
