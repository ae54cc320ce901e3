/*
 * Concrete binding for the DynamicFragmentCommentEmojin layout. The constructor maps the view tree
 * into a five-slot array, casts each slot to its expected view type and hands them to the parent
 * class. No variables or observable fields are bound, so the rebind cycle only sets and clears
 * dirtyFlags.
 */
package com.daltavia.business.moment.databinding;


import com.daltavia.business.moment.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public class DynamicFragmentCommentEmojinBindingImpl extends DynamicFragmentCommentEmojinBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change ever
        // triggers a rebind.
        return false;
    }

    static {
        // View ids map to slots 1 to 4, and slot 0 is left for the root. That is why mapBindings
        // is asked for 5 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.linearLayout, 1);
        sparseIntArray.put(R.id.refreshLayout, 2);
        sparseIntArray.put(R.id.recyclerView, 3);
        sparseIntArray.put(R.id.loadingView, 4);
    }

    public DynamicFragmentCommentEmojinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public DynamicFragmentCommentEmojinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indexes must match viewIdMap: 1 LinearLayout, 2 refresh layout, 3
        // RecyclerView, 4 loading view, with 0 as the RelativeLayout root.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RecyclerView) bindings[3], (UiKitRefreshLayout) bindings[2], (LinearLayout) bindings[1], (UiKitLoadingView) bindings[4]);
        this.dirtyFlags = -1L;
        // The root's tag is cleared first, then setRootTag attaches this binding to root so the
        // binding can later be retrieved from that view.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs after construction.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Every read and write of dirtyFlags locks this, so a value set on one thread is seen by
        // hasPendingBindings on another.
        synchronized (this) {
            // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
            // returns false until invalidateAll runs again.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
