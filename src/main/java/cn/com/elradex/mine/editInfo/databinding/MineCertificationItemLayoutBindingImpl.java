/*
 * Binds the certification item layout to its four child views and keeps a pending-rebind flag,
 * with no data variables. mapBindings fills a 5-slot array using the id table, and the second
 * constructor passes the slots to the parent in the parent's order. The root ConstraintLayout is
 * kept separately in mboundView0. invalidateAll marks mDirtyFlags and asks for a rebind, while
 * executeBindings only resets the flag to 0.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public class MineCertificationItemLayoutBindingImpl extends MineCertificationItemLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root and the ids fill slots 1 to 4, which is why mapBindings is
        // told 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_certification_type, 1);
        sViewsWithIds.put(R.id.tv_certification_value, 2);
        sViewsWithIds.put(R.id.tv_certification_des, 3);
        sViewsWithIds.put(R.id.tv_to_certification, 4);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineCertificationItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MineCertificationItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's argument order: tv_certification_des in slot 3 goes
        // in as the first TextView, and tv_certification_value in slot 2 goes in as the second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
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
