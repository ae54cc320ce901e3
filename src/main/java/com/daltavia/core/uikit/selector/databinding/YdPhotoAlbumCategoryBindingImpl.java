/*
 * Concrete binding for the photo album category layout, with no variables and no observed fields.
 * ViewDataBinding.mapBindings walks the root and fills a six-slot array. Slot 0 holds the root,
 * and slots 1 to 5 hold the views whose ids are listed in sViewsWithIds. The second constructor
 * casts those slots into the base-class fields. mDirtyFlags records whether a rebind is pending,
 * and executeBindings only clears it because nothing is bound.
 */
package com.daltavia.core.uikit.selector.databinding;

import com.daltavia.core.uikit.selector.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public class YdPhotoAlbumCategoryBindingImpl extends YdPhotoAlbumCategoryBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. For example, the view with id album_list lands
     * in slot 1 and is cast to RecyclerView albumList.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts nonzero. The constructor's invalidateAll then sets it to 1, so a new binding reports
     * pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.album_list, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.empty_image, 3);
        sViewsWithIds.put(R.id.confirm_text, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    public YdPhotoAlbumCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 6 is the root plus the five ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public YdPhotoAlbumCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0], (ImageView) bindings[3], (LinearLayout) bindings[2],
                (UiKitLoadingView) bindings[5], (RecyclerView) bindings[1], (TextView) bindings[4]);
        // Clears the root's layout tag once mapping is done. setRootTag then associates this
        // binding with the root view.
        frameContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // creation.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a change never triggers a rebind.
        return false;
    }
}
