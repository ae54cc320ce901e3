/*
 * Binds the media selector layout, whose only mapped view is the ConstraintLayout root in slot 0,
 * and tracks through dirtyFlags whether a rebind is pending. The two-argument constructor maps a
 * one-slot array with no id table and passes it to the array constructor, which keeps the root,
 * clears its tag, stores this binding on root and requests a first rebind.
 */
package com.daltavia.core.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UikitComponentMediaSelectorBindingImpl extends UikitComponentMediaSelectorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        includedLayouts = null;
        // A null table means no view is placed by its id; only slot 0 is read below.
        viewIdIndex = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Both -1 and 1 count as pending; only executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public UikitComponentMediaSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdIndex));
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    public UikitComponentMediaSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, so rootLayout and the root view are the same ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
