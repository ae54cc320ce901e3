/*
 * Concrete binding for the VIP rights list item layout. mapBindings gathers four slots, the root
 * and three views, which the constructor passes to the parent and to rootLayout. With no
 * variables, executeBindings only clears the dirty bits, and onFieldChange ignores every change.
 * The constructor retags the root with the binding and schedules a first pass.
 */
package com.brivotra.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivotra.mine.R;

public class MineVipRightListItemLayoutBindingImpl extends MineVipRightListItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_right, tv_title and tv_right_des take slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_right, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right_des, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineVipRightListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MineVipRightListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots 1, 2 and 3 in the same order as ivRight, title and rightDes, so the
        // slot numbers in sViewsWithIds must not change without these.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag used by the mapper; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwritten to 1 by the constructor's invalidateAll before any caller sees it.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variables exist to write into the views, so only the flags are reset.
            dirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag bit, then requestRebind schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        // Always false, since no field is observed.
        return false;
    }
}
