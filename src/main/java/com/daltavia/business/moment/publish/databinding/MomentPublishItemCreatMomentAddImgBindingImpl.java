/*
 * Concrete binding that finds a layout's views by id and hands them to the abstract parent. The
 * view-only constructor has mapBindings walk the root into an eight-slot array using
 * sViewsWithIds, and the array constructor casts each slot into the parent's parameters. With no
 * variables declared, mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * which clears it.
 */
package com.daltavia.business.moment.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.business.moment.publish.R;

public class MomentPublishItemCreatMomentAddImgBindingImpl extends MomentPublishItemCreatMomentAddImgBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to a slot in the bindings array; slot 0 is the root LinearLayout, so these
        // seven ids take slots 1 to 7, and mapBindings is sized 8.
        sparseIntArray.put(R.id.v_publish_item_first_block, 1);
        sViewsWithIds.put(R.id.layout_photos, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.img_photo, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.img_delete, 6);
        sViewsWithIds.put(R.id.v_publish_item_last_block, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MomentPublishItemCreatMomentAddImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public MomentPublishItemCreatMomentAddImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[4], (RelativeLayout) bindings[2], (ImageView) bindings[5], (View) bindings[1], (View) bindings[7]);
        // Starting with all bits set keeps hasPendingBindings true until the first rebind;
        // invalidateAll then sets the flags to 1 and requests one.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can later be found from the view.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
