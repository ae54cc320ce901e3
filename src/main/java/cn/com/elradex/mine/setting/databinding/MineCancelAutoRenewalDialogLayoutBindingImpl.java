/*
 * Binds the cancel-auto-renewal dialog layout to its view fields without any data variables. The
 * static table maps five view ids to slots in a six-element array, and the one-argument
 * constructor has mapBindings fill that array from the inflated tree. The array constructor then
 * hands slots 1 to 5 to the parent class and keeps slot 0 as the root layout. Rebinding is tracked
 * only through mDirtyFlags, and executeBindings just clears it because there are no expressions to
 * evaluate.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.setting.R;

public class MineCancelAutoRenewalDialogLayoutBindingImpl extends MineCancelAutoRenewalDialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view, so the array length 6 passed
        // to mapBindings is one past the highest slot, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view_divide1, 2);
        sViewsWithIds.put(R.id.view_divide2, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public MineCancelAutoRenewalDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MineCancelAutoRenewalDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 4
        // (tv_cancel) and slot 5 (tv_confirm) come before slot 1 (tv_title).
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view so that setRootTag can associate the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts with a single dirty bit, so hasPendingBindings() reports pending work until executeBindings() resets the
            // flags to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including the all-ones value the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields or variables, so no change notification ever marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
