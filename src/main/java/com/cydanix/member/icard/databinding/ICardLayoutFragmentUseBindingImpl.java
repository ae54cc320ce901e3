/*
 * Binds a data-binding layout that has no variables or expressions, so it only collects references
 * to the layout's views. A static table gives each view id a slot in an array that mapBindings
 * fills from the root. The constructor hands those slots, cast to their view types, to the
 * superclass. A single dirty bit set by invalidateAll schedules a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it.
 */
package com.cydanix.member.icard.databinding;

import com.cydanix.member.icard.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ICardLayoutFragmentUseBindingImpl extends ICardLayoutFragmentUseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 are for the listed ids; slot 0 is left for the root LinearLayout, which is
        // read back as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.TITLE_BAR, 1);
        sViewsWithIds.put(R.id.CONTENT_PANEL, 2);
        sViewsWithIds.put(R.id.IMAGE_VIEW_A, 3);
        sViewsWithIds.put(R.id.IMAGE_VIEW_B, 4);
        sViewsWithIds.put(R.id.IMAGE_VIEW_C, 5);
        sViewsWithIds.put(R.id.RECYCLER_VIEW, 6);
        sViewsWithIds.put(R.id.TEXT_VIEW_A, 7);
        sViewsWithIds.put(R.id.CARD_FRAME, 8);
        sViewsWithIds.put(R.id.CLOSE_TEXT, 9);
        sViewsWithIds.put(R.id.TEXT_VIEW_B, 10);
        sViewsWithIds.put(R.id.TEXT_VIEW_C, 11);
        sViewsWithIds.put(R.id.LOADING_VIEW, 12);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ICardLayoutFragmentUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ICardLayoutFragmentUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices must match the slot numbers in sViewsWithIds; for example, CLOSE_TEXT was
        // put at 9 and is read from bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag and then stores this binding on the root, so the same view can
        // later give back this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, executing bindings only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
}
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
