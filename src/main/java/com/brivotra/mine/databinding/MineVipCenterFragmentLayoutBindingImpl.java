/*
 * Concrete binding for the VIP center fragment layout. mapBindings collects nine slots, the root
 * and eight views. The view in slot 1 is wrapped in its own IncludeCommonToolbarBinding, and the
 * other views go to the parent constructor by slot. The layout declares no variables, so the
 * dirty-flag methods only track whether a first pass has run, and field changes are ignored.
 */
package com.brivotra.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.brivotra.mine.R;

public class MineVipCenterFragmentLayoutBindingImpl extends MineVipCenterFragmentLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers set the indexes read in the three-argument constructor, so reordering
        // them means changing those casts too.
        sViewsWithIds.put(R.id.MineVipCenter_topBar, 1);
        sViewsWithIds.put(R.id.vp_vip_type, 2);
        sViewsWithIds.put(R.id.ll_vip_des_dot, 3);
        sViewsWithIds.put(R.id.tv_right_title, 4);
        sViewsWithIds.put(R.id.rv_rights, 5);
        sViewsWithIds.put(R.id.tv_buy_vip, 6);
        sViewsWithIds.put(R.id.tv_member_Service_agreement, 7);
        sViewsWithIds.put(R.id.tv_member_cancel_des, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineVipCenterFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers root slot 0 plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MineVipCenterFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 1 toolbar, 3 vipDesDot, 5 rights, 6 buyVip, 8 memberCancelDes, 7
        // serviceAgreement, 4 rightTitle, 2 vipTypePager; for example tv_member_Service_agreement
        // sits in slot 7 and becomes serviceAgreement; if slot 1 is empty, includeToolbar is null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeCommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the mapper's tag from the root before setRootTag records this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to all ones here, then replaced by 1 through invalidateAll in the constructor.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so a pass only clears the flags.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
}
