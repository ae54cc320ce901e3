/*
 * Concrete binding for the gift member item. mapBindings collects the root and the three ids
 * listed in sViewsWithIds into an array, and the constructor hands those slots to the parent's
 * fields. The layout declares no variables, so the dirty flag only records whether a rebind was
 * requested, and executeBindings has nothing to apply beyond clearing it.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class GiftItemMemberViewBindingImpl extends GiftItemMemberViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so
        // the count of 4 below covers the root plus these three ids.
        sViewsWithIds.put(R.id.gift_item_avatar_iv, 1);
        sViewsWithIds.put(R.id.gift_item_selected_iv, 2);
        sViewsWithIds.put(R.id.gift_item_host_icon, 3);
    }

    public GiftItemMemberViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public GiftItemMemberViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots follow sViewsWithIds: 1 is the avatar, 3 the host icon and 2 the selected marker,
        // which matches the parent constructor's parameter order.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ImageView) objArr[3], (ImageView) objArr[2]);
        // All bits stay set only until invalidateAll below replaces them with 1, so a fresh
        // binding reports pending bindings until executeBindings clears the flag.
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Clearing the root's tag removes the layout tag the data binding inflater placed there,
        // and setRootTag then records this binding on the root view.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
