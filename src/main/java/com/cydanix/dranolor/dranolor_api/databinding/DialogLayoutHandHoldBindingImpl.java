/*
 * Data-binding implementation for the hand-hold dialog layout, which declares no bound variables.
 * The static id table maps 24 view ids to slots 1 through 24. The public constructor lets
 * ViewDataBinding.mapBindings fill a 25-slot array from the inflated tree, and the second
 * constructor hands those slots to the superclass and keeps slot 0 as the root ConstraintLayout.
 * Dirty state is one long: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is nonzero.
 * Construction ends with invalidateAll, so a new binding reports pending work until its first
 * executeBindings.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public class DialogLayoutHandHoldBindingImpl extends DialogLayoutHandHoldBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, read and written only inside synchronized (this) blocks in the
     * three binding methods.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is not
        // listed because the constructor takes the root ConstraintLayout from slot 0.
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(DranoLorApiConstants.firstImageId, 1);
        sparseArray.put(DranoLorApiConstants.secondImageId, 2);
        sparseArray.put(DranoLorApiConstants.handHoldImageId3, 3);
        sparseArray.put(DranoLorApiConstants.handHoldLayoutId4, 4);
        sparseArray.put(DranoLorApiConstants.handHoldImageId5, 5);
        sparseArray.put(DranoLorApiConstants.handHoldLayoutId6, 6);
        sparseArray.put(DranoLorApiConstants.handHoldImageId7, 7);
        sparseArray.put(DranoLorApiConstants.handHoldTextId8, 8);
        sparseArray.put(DranoLorApiConstants.handHoldLayoutId9, 9);
        sparseArray.put(DranoLorApiConstants.handHoldImageId10, 10);
        sparseArray.put(DranoLorApiConstants.handHoldTextId11, 11);
        sparseArray.put(DranoLorApiConstants.handHoldLayoutId12, 12);
        sparseArray.put(DranoLorApiConstants.handHoldTextId13, 13);
        sparseArray.put(DranoLorApiConstants.handHoldFrameId14, 14);
        sparseArray.put(DranoLorApiConstants.handHoldImageId15, 15);
        sparseArray.put(DranoLorApiConstants.handHoldLayoutId16, 16);
        sparseArray.put(DranoLorApiConstants.handHoldTextId17, 17);
        sparseArray.put(DranoLorApiConstants.handHoldImageId18, 18);
        sparseArray.put(DranoLorApiConstants.handHoldTextId19, 19);
        sparseArray.put(DranoLorApiConstants.handHoldTextId20, 20);
        sparseArray.put(DranoLorApiConstants.handHoldTextId21, 21);
        sparseArray.put(DranoLorApiConstants.handHoldLayoutId22, 22);
        sparseArray.put(DranoLorApiConstants.handHoldTextId23, 23);
        sparseArray.put(DranoLorApiConstants.handHoldTextId24, 24);
    }

    public DialogLayoutHandHoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 25 is the highest index in sViewsWithIds (24) plus one, so every
        // mapped id has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, sViewsWithIds));
    }

    public DialogLayoutHandHoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order its constructor declares, not by index. For
        // example, bindings[14] (the FrameLayout) comes first and bindings[10] second. The 0 is
        // the count of observable local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0, (FrameLayout) bindings[14], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[15], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[18], (ImageView) bindings[3], (LinearLayout) bindings[12], (LinearLayout) bindings[22], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[16], (RelativeLayout) bindings[4], (TextView) bindings[13], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[21], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[17]);
        // All bits are set here, and invalidateAll overwrites them with 1 a few lines later.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root's tag after mapBindings has used it, and setRootTag then links the root
        // view back to this binding.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observable fields, no field change can mark the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // With no variables there is nothing to write to views, so running the bindings only
        // clears the dirty flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, so the scheduling work does not run
        // while this binding is held.
        requestRebind();
    }
}
