/*
 * Binds fragment_account_safe to its abstract base by finding views by id. The two-argument
 * constructor scans the root with mapBindings and the static id table, and the array constructor
 * casts each slot into the base fields. With no variables or observed fields, the rebind cycle
 * only toggles a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.com.elradex.mine.commom.widget.MineFragMeLineItem;
import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

public class FragmentAccountSafeBindingImpl extends FragmentAccountSafeBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the view's slot in the bindings array; slot 0 holds the root, so ids take
        // slots 1 to 3.
        sViewsWithIds.put(R.id.AccountSafe_topBar, 1);
        sViewsWithIds.put(R.id.mine_cancel_account, 2);
        sViewsWithIds.put(R.id.mine_manage_auto_renewal, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentAccountSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 sizes the array: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    public FragmentAccountSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included layout, so its view is wrapped in its own binding, or null when no
        // view was found.
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            , (MineFragMeLineItem) bindings[2]
            , (MineFragMeLineItem) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 0, which stays set until
                // executeBindings writes 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
