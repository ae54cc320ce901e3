/*
 * Concrete binding for activity_permission. mapBindings walks the inflated view tree and fills a
 * two-slot array, and the second constructor unpacks it: slot 0 holds the root FrameLayout and
 * slot 1 holds the state_layout view. The layout binds no variables, so the dirty flag is the only
 * state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.daltavia.core.permission.databinding;

import com.daltavia.core.permission.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public class ActivityPermissionBindingImpl
        extends ActivityPermissionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Starts as -1, all bits set, so the binding reads as pending; the constructor's invalidateAll
     * then sets it to 1.
     */
    public long bindingDirtyFlags = -1L;

    static {
        // get included layouts
        includes = null;
        // get view ids
        viewIds = new SparseIntArray();
        // Places state_layout in slot 1 of the array mapBindings returns, the index cast in the
        // second constructor.
        viewIds.put(R.id.state_layout, 1);
    }

    public ActivityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 is the array size: one slot for the root and one for state_layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    public ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (StateLinearLayout) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on view.
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flag reads and writes all lock on this, as in hasPendingBindings and invalidateAll, so
        // calls from different threads do not interleave.
        synchronized (this) {
            bindingDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return bindingDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            bindingDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
