/*
 * Concrete binding for the same layout that finds its views through the data-binding framework and
 * tracks whether a rebind is pending. A static table maps each view id to a slot. The constructor
 * lets mapBindings fill an array of those slots from the root and hands the slots to the parent.
 * The dirty flag ties invalidateAll, hasPendingBindings and executeBindings together.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MomentFragmentMaybeKnowBindingImpl extends MomentFragmentMaybeKnowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings returns; slot 0 holds the root, so the
        // child ids use slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentFrameId, 1);
        sViewsWithIds.put(R.id.knowImageId, 2);
        sViewsWithIds.put(R.id.knowSubtitleTextId, 3);
        sViewsWithIds.put(R.id.knowTitleTextId, 4);
        sViewsWithIds.put(R.id.knowActionTextId, 5);
        sViewsWithIds.put(R.id.knowNameTextId, 6);
        sViewsWithIds.put(R.id.knowListId, 7);
        sViewsWithIds.put(R.id.knowMoreTextId, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MomentFragmentMaybeKnowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MomentFragmentMaybeKnowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each slot is cast to the type of the parent field it fills, e.g.
        // slot 7 becomes knowList.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so a rebind only marks the binding clean again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
