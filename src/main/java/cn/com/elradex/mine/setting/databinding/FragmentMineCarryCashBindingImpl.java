/*
 * Concrete binding for fragment_mine_carry_cash. It walks the inflated tree once and collects the
 * root plus 18 id-tagged views into a 19-slot array. The slots are handed by position to the
 * abstract class. Because the layout binds no expressions, the other overrides only track a dirty
 * flag: construction marks it dirty and requests a rebind, and executeBindings later clears it.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentMineCarryCashBindingImpl extends FragmentMineCarryCashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.CarryCash_topBar, 1);
        sViewsWithIds.put(R.id.view_line1, 2);
        sViewsWithIds.put(R.id.iv_cash_bg, 3);
        sViewsWithIds.put(R.id.tv_carry_title, 4);
        sViewsWithIds.put(R.id.tv_all_cash_value, 5);
        sViewsWithIds.put(R.id.view_divide, 6);
        sViewsWithIds.put(R.id.tv_audit_title, 7);
        sViewsWithIds.put(R.id.tv_audit_value, 8);
        sViewsWithIds.put(R.id.view_alipay, 9);
        sViewsWithIds.put(R.id.iv_alipay, 10);
        sViewsWithIds.put(R.id.view_line2, 11);
        sViewsWithIds.put(R.id.tv_cash_title, 12);
        sViewsWithIds.put(R.id.tv_cash_value, 13);
        sViewsWithIds.put(R.id.tv_real_value, 14);
        sViewsWithIds.put(R.id.tv_carry_cash, 15);
        sViewsWithIds.put(R.id.cb_agreement, 16);
        sViewsWithIds.put(R.id.tv_cash_agreement, 17);
        sViewsWithIds.put(R.id.mine_loading_ll, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineCarryCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 is the 18 mapped ids plus the root slot; adding an id above means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentMineCarryCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[10]
        // (iv_alipay) goes to alipayIconImage and bindings[3] (iv_cash_bg) to cashBgImage, so a
        // new view must be placed at its matching parameter.
        super(bindingComponent, root, 0,
                bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null,
                (CheckBox) bindings[16],
                (ImageView) bindings[10], (ImageView) bindings[3], (UikitLoading) bindings[18], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[15], (TextView) bindings[4],
                (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (View) bindings[9], (View) bindings[6], (View) bindings[2], (View) bindings[11]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings returns true until the
        // scheduled executeBindings has run.
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
