/*
 * Resolves the fragment_manage_auto_renewal_layout views for its abstract base in one pass. The
 * two-argument constructor calls mapBindings with the static id table to fill a six-slot array.
 * The array constructor then casts each slot, wraps the toolbar include in its own binding and
 * tags the root. Holding no variables or observed fields, it keeps only a dirty flag that
 * invalidateAll raises and executeBindings lowers.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentManageAutoRenewalLayoutBindingImpl extends FragmentManageAutoRenewalLayoutBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ManageAutoRenewal_topBar, 1);
        sViewsWithIds.put(R.id.view_divide, 2);
        sViewsWithIds.put(R.id.rv_auto_renewal_list, 3);
        sViewsWithIds.put(R.id.interest_empty_data_ll, 4);
        // The loading widget is slot 5 and the empty-data view slot 4, though the base takes
        // empty-data before loading.
        sViewsWithIds.put(R.id.interest_loading_ll, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentManageAutoRenewalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and 1 to 5 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    public FragmentManageAutoRenewalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            , (UiKitEmptyDataView) bindings[4]
            , (UikitLoading) bindings[5]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set and outside the lock.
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
        // No observable is registered, so field changes never mark the binding dirty.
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
