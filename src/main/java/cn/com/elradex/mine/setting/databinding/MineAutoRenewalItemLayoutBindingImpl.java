/*
 * Builds the auto-renewal item binding from an inflated row. Three ids fill slots 1 to 3 of a
 * 4-slot array, and slot 0, the root, goes to the parent as clayoutBase. The constructor then tags
 * the root and calls invalidateAll. dirtyFlags, guarded by this object's lock, links
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.mine.setting.R;

public class MineAutoRenewalItemLayoutBindingImpl extends MineAutoRenewalItemLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.tv_cancel_auto_renewal, 3);
    }
    /**
     * Begins at -1 so the binding counts as pending; the constructor's invalidateAll then sets it
     * to 1, and executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    public MineAutoRenewalItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MineAutoRenewalItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 0, 3, 2, 1, matching the parent's root, cancel, description and
        // title parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // This class has no separate root field; the root's tag is cleared through clayoutBase,
        // which holds that same slot-0 view.
        this.clayoutBase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears the dirty flag under the same lock that invalidateAll() and hasPendingBindings() use.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
