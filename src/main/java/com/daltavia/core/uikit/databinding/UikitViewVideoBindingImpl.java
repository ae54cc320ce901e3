/*
 * Implements the video binding by mapping the inflated tree into five slots. It hands the four
 * child views to the parent and keeps the RelativeLayout root itself. With no layout variables,
 * dirtyFlags is the only state. It is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public class UikitViewVideoBindingImpl extends UikitViewVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    /**
     * Kept in this class because the parent declares no root field; it comes from slot 0.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        // Slots 1 to 4 hold the children; slot 0 is the root.
        viewIndexMap.put(R.id.videoView, 1);
        viewIndexMap.put(R.id.coverImage, 2);
        viewIndexMap.put(R.id.firstImage, 3);
        viewIndexMap.put(R.id.loadingView, 4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public UikitViewVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }

    public UikitViewVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with viewIndexMap: videoView is slot 1 yet the last argument, and
        // firstImage is slot 3 yet the first.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (UiKitLoadingView) bindings[4]
                , (VideoView) bindings[1]
        );
        // Assigned only after super returns, since a field cannot be set before the parent
        // constructor runs; the tag is then cleared and this binding attached to the root.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
