/*
 * Binds the photo album fragment layout by mapping its views into an array and passing each slot,
 * cast to its widget type, to the superclass constructor. The static id table decides which array
 * slot each view fills. Slot 0 is the root, and slot 1, when present, is wrapped as a title bar
 * binding. The binding declares no variables, so setVariable reports success for any id without
 * storing anything, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.daltavia.core.uikit.selector.databinding;

import com.daltavia.core.uikit.selector.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class YdPhotoAlbumFragmentBindingImpl extends YdPhotoAlbumFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array read by the second constructor; for example
        // R.id.preview_image goes to index 7, which is cast to ImageView. Index 0 is left out here
        // because it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.background_view, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.album_name_text, 4);
        sViewsWithIds.put(R.id.cancel_text, 5);
        sViewsWithIds.put(R.id.confirm_text, 6);
        sViewsWithIds.put(R.id.preview_image, 7);
        sViewsWithIds.put(R.id.album_pager, 8);
        sViewsWithIds.put(R.id.photo_list, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.preview_text, 11);
        sViewsWithIds.put(R.id.selected_count_text, 12);
        sViewsWithIds.put(R.id.selected_list, 13);
        sViewsWithIds.put(R.id.index_text, 14);
    }

    public YdPhotoAlbumFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: index 0 for the root plus the fourteen ids mapped above, so
        // every index up to 14 is valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public YdPhotoAlbumFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When nothing was mapped at index 1, the title bar argument is null instead of a bound
        // YdPhotoAlbumTitleBarBinding.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (bindings[1] != null) ? YdPhotoAlbumTitleBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.bottomBar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind once construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit set here, and any non-zero value makes
                // hasPendingBindings return true.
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
            // With no variables to apply, executing only resets the flags, and after that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
