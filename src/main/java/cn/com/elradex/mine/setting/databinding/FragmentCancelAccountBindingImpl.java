/*
 * Connects the fragment_cancel_account view tree to its abstract base. mapBindings scans the root
 * into a seven-slot array guided by the static id table. The array constructor casts those slots
 * into the base fields, turning the toolbar slot into an include binding. The rebind cycle carries
 * no data: invalidateAll sets a dirty flag and requests a rebind, and executeBindings only clears
 * it.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentCancelAccountBindingImpl extends FragmentCancelAccountBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CancelAccount_topBar, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.tv_account_phone, 3);
        sViewsWithIds.put(R.id.tv_input_captcha, 4);
        // The confirm button sits in slot 5 yet is the fourth constructor argument, after the
        // phone label in slot 3.
        sViewsWithIds.put(R.id.tv_cancel_account_conform, 5);
        sViewsWithIds.put(R.id.mine_loading_ll, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentCancelAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 counts the root slot plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    public FragmentCancelAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            , (UikitLoading) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (EditText) bindings[4]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the lock so hasPendingBindings, which reads under the same lock,
                // sees the flag.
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
            // Any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression work: the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
