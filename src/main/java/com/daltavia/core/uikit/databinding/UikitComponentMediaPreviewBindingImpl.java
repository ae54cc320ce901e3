/*
 * Connects the media preview layout to a binding with no bound variables. The two-argument
 * constructor has ViewDataBinding.mapBindings fill a six-slot view array, placing the five ids of
 * viewIdIndex at fixed slots, and the array constructor hands those slots to the superclass.
 * dirtyFlags is the only state: invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class UikitComponentMediaPreviewBindingImpl extends UikitComponentMediaPreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    /**
     * Starts at -1, so a binding counts as pending before its first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;

        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.preview_image_view, 1);
        viewIdIndex.put(R.id.preview_relative_layout, 2);
        viewIdIndex.put(R.id.preview_view_pager, 3);
        viewIdIndex.put(R.id.preview_linear_layout, 4);
        viewIdIndex.put(R.id.preview_video_view, 5);
    }

    public UikitComponentMediaPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must exceed every slot index used here and below, which go up to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex));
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

    public UikitComponentMediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 5,
        // the UiKitVideoView, goes first and slot 0 second; localFieldCount 0 matches
        // onFieldChange always returning false.
        super(bindingComponent, root, /* localFieldCount= */ 0
            , (com.daltavia.core.uikit.view.UiKitVideoView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.firstRelativeLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

}
