/*
 * Concrete binding for the VIP banner item layout. mapBindings fills an array of views by slot,
 * and the constructor hands them to the abstract parent and keeps slot 0 as rootLayout. The layout
 * has no variables. executeBindings only clears the dirty bits, and onFieldChange never reports a
 * change.
 */
package com.brivotra.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivotra.mine.R;

public class MineVipCenterBannerItemLayoutBindingImpl extends MineVipCenterBannerItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the ids
     * use slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_vip_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_user_avatar, 3);
        sViewsWithIds.put(R.id.tv_vip_due_time, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineVipCenterBannerItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root slot 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MineVipCenterBannerItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: userAvatar is slot 3 (iv_user_avatar), vipBg slot 1, title
        // slot 2 and vipDueTime slot 4; the local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the "layout/..._0" tag that the mapper matched on, then setRootTag records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }
    /**
     * Initialised to all ones, but the constructor's invalidateAll call sets it to 1 before the
     * binding is handed out.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push to the views, so a pass only clears the
            // dirty bits.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is in use, since there are no variables to track separately.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        // No observable fields are registered, so no change can dirty the binding.
        return false;
    }
}
