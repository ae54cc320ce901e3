/*
 * Keeps a dirty flag for the classic gift cell's layout and nothing else. invalidateAll sets the
 * flag and asks for a rebind, and executeBindings clears it, because there is nothing to bind.
 */
package com.daltavia.business.gift.view.panel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of gift_item_view (the classic gift cell, whose views its adapter finds itself). It has no variables, so it holds the root alone. */
public class GiftItemViewBindingImpl extends ViewDataBinding {

    /**
     * Holds 0 when no bindings are pending and 1 after invalidateAll. The -1 set in the
     * constructor is replaced at once by the invalidateAll call that follows it.
     */
    public long mDirtyFlags;

    public GiftItemViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        root.setTag(null);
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
        // Schedules executeBindings through the base class, which here only resets the flag.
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
