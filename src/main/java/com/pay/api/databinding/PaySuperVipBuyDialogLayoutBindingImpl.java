/*
 * Concrete binding for the super VIP purchase dialog. It maps nineteen id-tagged views plus the
 * ConstraintLayout root into a twenty-slot array and passes them up to the abstract class's
 * fields. The layout binds no variables or observable fields, so the rebind cycle only sets and
 * clears a dirty flag. Construction ends with invalidateAll, which sets the flag and requests a
 * rebind, and executeBindings later clears the flag.
 */
package com.pay.api.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pay.api.R;
import com.daltavia.core.uikit.view.common.UikitLoading;

public class PaySuperVipBuyDialogLayoutBindingImpl extends PaySuperVipBuyDialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 19 in layout order. Slot 0 is reserved for the root, which gives the
        // array size of 20 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_super_title, 1);
        sViewsWithIds.put(R.id.vp_right_des, 2);
        sViewsWithIds.put(R.id.ll_vip_des_dot, 3);
        sViewsWithIds.put(R.id.rv_vip_price, 4);
        sViewsWithIds.put(R.id.ll_auto_renewal, 5);
        sViewsWithIds.put(R.id.cb_auto_renewal, 6);
        sViewsWithIds.put(R.id.tv_auto_renewal_agreement, 7);
        sViewsWithIds.put(R.id.tv_auto_renewal_des, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.tv_cancel_des, 10);
        sViewsWithIds.put(R.id.ll_pay_type, 11);
        sViewsWithIds.put(R.id.iv_pay_type, 12);
        sViewsWithIds.put(R.id.tv_pay_type, 13);
        sViewsWithIds.put(R.id.tv_alipay_des, 14);
        sViewsWithIds.put(R.id.iv_pay_type_arrow, 15);
        sViewsWithIds.put(R.id.tv_get_right, 16);
        sViewsWithIds.put(R.id.iv_daily_price, 17);
        sViewsWithIds.put(R.id.tv_not_buy_vip, 18);
        sViewsWithIds.put(R.id.loading_ll, 19);
    }

    /**
     * All bits are set at construction, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PaySuperVipBuyDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings walks the root's tree once and fills slots by the ids above; sIncludes is
        // null because no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public PaySuperVipBuyDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow superclass parameter order, not slot order. For example, slot 6
        // (cb_auto_renewal) is first as cbAutoRenewal, and slot 1 (tv_super_title) is near the
        // end as tvSuperTitle. Each cast must match the view type in the XML or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (CheckBox) bindings[6], (ImageView) bindings[17], (ImageView) bindings[12], (ImageView) bindings[15], (LinearLayout) bindings[5], (RelativeLayout) bindings[11], (LinearLayout) bindings[3], (UikitLoading) bindings[19], (RecyclerView) bindings[4], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag string the root carried for mapping, and setRootTag then stores this
        // binding on root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so clearing the flag under the lock is all a rebind does
        // here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings until executeBindings
            // resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object dataBindingComponent, int fieldId) {
        // There are no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because this binding has no variables to set.
        return false;
    }
}
