/*
 * Binds fragment_mine_cash_sign: mapBindings fills eight slots, the root plus seven ids. The
 * constructor casts them, passes them to the abstract class, then marks the binding dirty. No
 * expressions are bound, so executeBindings only clears the dirty flag that hasPendingBindings
 * reports.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentMineCashSignBindingImpl extends FragmentMineCashSignBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers for each id; slot 0 is the ConstraintLayout root.
        sViewsWithIds.put(R.id.CarryCash_topBar, 1);
        sViewsWithIds.put(R.id.view_line1, 2);
        sViewsWithIds.put(R.id.rv_signs, 3);
        sViewsWithIds.put(R.id.ll_cb, 4);
        sViewsWithIds.put(R.id.cb_agreement, 5);
        sViewsWithIds.put(R.id.tv_sign, 6);
        sViewsWithIds.put(R.id.mine_loading_ll, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineCashSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 is the seven ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentMineCashSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4 (ll_cb, a LinearLayout) sits between the check box and the loading view in the
        // parameter list; slot 1 becomes an IncludeCommonToolbarBinding, or null if that view is
        // absent.
        super(bindingComponent, root, 0,
                bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null,
                (CheckBox) bindings[5],
                (LinearLayout) bindings[4], (UikitLoading) bindings[7], (RecyclerView) bindings[3], (TextView) bindings[6],
                (View) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and asks for a rebind; until that rebind runs,
        // hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked like invalidateAll and executeBindings, so this read of the long flag sees a
            // whole value, either pending or cleared.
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
