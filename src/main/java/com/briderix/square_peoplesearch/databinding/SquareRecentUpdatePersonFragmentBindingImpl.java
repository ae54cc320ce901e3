/*
 * Concrete binding for the recent-update person fragment: it maps the rv_persons view into the
 * inherited recyclerView field and keeps the root ConstraintLayout as rootLayout. The layout has
 * no variables, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears.
 */
package com.briderix.square_peoplesearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briderix.square_peoplesearch.R;

public class SquareRecentUpdatePersonFragmentBindingImpl extends SquareRecentUpdatePersonFragmentBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView with ID rv_persons lands in slot 1, which the constructor passes up as
        // recyclerView; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_persons, 1);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SquareRecentUpdatePersonFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root in slot 0 and the single mapped ID in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SquareRecentUpdatePersonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces that with 1.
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
            // Stays true from the last invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never trigger a rebind.
        return false;
    }
}
