/*
 * Binds the base-info row layout to typed view references and tracks whether a rebind is pending.
 * It has no data variables to apply. The static id table tells mapBindings which slot each child
 * view goes into, and the two-argument constructor fills a 7-slot array that the three-argument
 * one casts into the parent's view fields. invalidateAll, executeBindings and hasPendingBindings
 * share mDirtyFlags under the object's lock: invalidateAll sets it to 1, and executeBindings
 * resets it to 0 without writing anything to the views.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public class MineBaseInfoItemLayoutBindingImpl extends MineBaseInfoItemLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is left for the
        // root, so the six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divide, 1);
        sViewsWithIds.put(R.id.tv_base_info_name, 2);
        sViewsWithIds.put(R.id.tv_base_info_star, 3);
        sViewsWithIds.put(R.id.tv_base_info_value, 4);
        sViewsWithIds.put(R.id.iv_dot, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineBaseInfoItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MineBaseInfoItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: iv_arrow sits in slot 6
        // but is passed as the first ImageView, and iv_dot in slot 5 is passed as the second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings runs, because the constructor
            // leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
