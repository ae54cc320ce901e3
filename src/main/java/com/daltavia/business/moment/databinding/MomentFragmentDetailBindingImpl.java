/*
 * Concrete data binding for the moment detail layout, with no variables or observed fields.
 * mapBindings collects the layout's views into an array, and the constructor hands them to the
 * parent's fields and then tracks a single dirty flag. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag without writing to any view.
 * hasPendingBindings reports whether that flag is still set.
 */
package com.daltavia.business.moment.databinding;


import com.daltavia.business.moment.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.business.moment.view.UserTitleView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public class MomentFragmentDetailBindingImpl extends MomentFragmentDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit is set and the binding counts as dirty even before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is the root, so mapBindings
        // is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_title_view, 1);
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.detail_svga_image, 3);
    }

    public MomentFragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MomentFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (UiKitSVGAImageView) bindings[3]
                , (FrameLayout) bindings[2]
                , (UserTitleView) bindings[1]
                );
        // Clears the tag that the data binding layout places on the root view, and setRootTag then
        // records this binding on that root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
