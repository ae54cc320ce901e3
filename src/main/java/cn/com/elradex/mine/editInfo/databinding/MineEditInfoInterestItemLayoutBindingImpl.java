/*
 * Binds the interest item layout to five child views and keeps a pending-rebind flag, with no data
 * variables to apply. The id table places each child in a slot of a 6-entry array. The second
 * constructor casts the slots and passes them in the parent's order, keeping the root
 * ConstraintLayout in mboundView0. invalidateAll, executeBindings and hasPendingBindings share
 * mDirtyFlags under the object's lock.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public class MineEditInfoInterestItemLayoutBindingImpl extends MineEditInfoInterestItemLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table, with slot 0 held by the root. For example,
        // iv_add_interest is slot 5 and tv_label_name is slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_interest_icon, 1);
        sViewsWithIds.put(R.id.iv_interest_mask, 2);
        sViewsWithIds.put(R.id.tv_label_name, 3);
        sViewsWithIds.put(R.id.iv_add_interest_bg, 4);
        sViewsWithIds.put(R.id.iv_add_interest, 5);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineEditInfoInterestItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MineEditInfoInterestItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The add views are passed in reverse slot order: slot 5 (iv_add_interest) becomes
        // ivAddInterest and slot 4 (iv_add_interest_bg) becomes ivAddInterestBg. Slots 1 and 2
        // supply the icon and the mask.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here; only the flag is cleared.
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
