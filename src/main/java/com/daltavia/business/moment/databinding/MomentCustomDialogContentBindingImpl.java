/*
 * Concrete binding for the dialog content layout. A static table maps view ids to array slots, and
 * mapBindings uses it to collect the root and five child views into one array. The second
 * constructor hands those slots to the abstract parent. The layout has no variables or observed
 * fields, so the dirty flags only record whether the single rebind requested at construction has
 * run.
 */
package com.daltavia.business.moment.databinding;


import com.daltavia.business.moment.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MomentCustomDialogContentBindingImpl extends MomentCustomDialogContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewIdIndexes;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Slot 0 is reserved for the root layout, so the child ids take slots 1 to 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.dialogCancelText, 1);
        sViewIdIndexes.put(R.id.dialogTitleText, 2);
        sViewIdIndexes.put(R.id.dialogButtonContainer, 3);
        sViewIdIndexes.put(R.id.dialogConfirmText, 4);
        sViewIdIndexes.put(R.id.dialogMessageText, 5);
    }

    public MomentCustomDialogContentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots are needed: the root plus the five ids in sViewIdIndexes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, sViewIdIndexes));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole job. After
            // this, hasPendingBindings reports false.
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
            // Sets a single dirty bit before scheduling the rebind; executeBindings later resets
            // it to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // This layout declares no variables.
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        return false;
    }

    public MomentCustomDialogContentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objArr) {
        // Slot indices follow sViewIdIndexes: objArr[2] is dialogTitleText, [5] dialogMessageText,
        // [3] dialogButtonContainer, [1] dialogCancelText and [4] dialogConfirmText. This reorders
        // them into the parent's parameter order.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[5], (android.widget.LinearLayout) objArr[3], (TextView) objArr[1], (TextView) objArr[4]);
        // Marks everything dirty first; invalidateAll then narrows this to one bit and requests
        // the first rebind.
        this.mDirtyFlags = -1L;
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        // Clears the root view's tag before setRootTag stores this binding on that root view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
