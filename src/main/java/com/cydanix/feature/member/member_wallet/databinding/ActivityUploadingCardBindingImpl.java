/*
 * Concrete binding for the card-upload layout. Construction resolves the layout's id-bearing views
 * into a 10-slot array, passes them to ActivityUploadingCardBinding, and then marks everything
 * dirty. The layout binds no expressions, so the cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears mDirtyFlags.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityUploadingCardBindingImpl extends ActivityUploadingCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the nine ids
        // take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TITLE_BAR, 1);
        sViewsWithIds.put(R.id.TITLE_TEXT, 2);
        sViewsWithIds.put(R.id.FRONT_LAYOUT, 3);
        sViewsWithIds.put(R.id.PREVIEW_IMAGE, 4);
        sViewsWithIds.put(R.id.BACK_LAYOUT, 5);
        sViewsWithIds.put(R.id.CROP_IMAGE, 6);
        sViewsWithIds.put(R.id.TIP_TEXT, 7);
        sViewsWithIds.put(R.id.BACK_TIP_TEXT, 8);
        sViewsWithIds.put(R.id.LOADING_VIEW, 9);
    }
    /**
     * Starts at -1, so every bit reads as dirty before the constructor's invalidateAll runs; a
     * value of 0 means nothing is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityUploadingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the root slot plus the nine ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityUploadingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.daltavia.core.uikit.view.UiKitTitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root so
        // the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to bind, so executing only clears the pending flags, and
                // hasPendingBindings then reports false.
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }
}
