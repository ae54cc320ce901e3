/*
 * Maps the fragment_account_security view tree onto its abstract base. mapBindings fills a
 * six-slot array from the root and the static id table, and the array constructor casts each slot
 * to the view type the base expects. No variables or observed fields exist, so a rebind cycle is
 * only a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentAccountSecurityBindingImpl extends FragmentAccountSecurityBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AccountSecurity_topBar, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.webviewDes, 3);
        sViewsWithIds.put(R.id.tv_countdown, 4);
        // Slots follow this table, not the base constructor's parameter order: the loading widget
        // is slot 5 but the second view argument.
        sViewsWithIds.put(R.id.mine_loading_ll, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    public FragmentAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            , (UikitLoading) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root, so the binding
        // can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the constructor's invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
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
