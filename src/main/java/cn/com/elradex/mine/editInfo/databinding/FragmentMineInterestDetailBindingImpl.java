/*
 * Creates the interest-detail binding by letting mapBindings place views into a five-slot array.
 * Slots 1 to 4 are found through the id table and slot 0 through the root's binding tag. The
 * second constructor casts the slots into the parent's parameters. The dirty flag is the only
 * state, and executeBindings clears it without touching any view.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public class FragmentMineInterestDetailBindingImpl extends FragmentMineInterestDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    // Maps view ids to their index in the bindings array
    static {
        // Slot order here differs from the parent's parameter order, so the constructor below
        // reorders the slots; for example, slot 3 is passed first.
        viewIds.put(R.id.interest_list_rl, 1);
        viewIds.put(R.id.interest_list_rv, 2);
        viewIds.put(R.id.interest_empty_data_ll, 3);
        viewIds.put(R.id.interest_loading_ll, 4);
    }

    public FragmentMineInterestDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is one more than the highest slot, 4; slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public FragmentMineInterestDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes in as the empty-data view and slot 1 as the refresh layout to match the
        // parent's parameters; 0 local fields means nothing is observed.
        super(bindingComponent, root, 0, (UiKitEmptyDataView) bindings[3], (RefreshLayout) bindings[1], (RecyclerView) bindings[2],
                (UikitLoading) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's marker tag, stores this binding on root in its place, then schedules
        // the first rebind.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Sets no view values; clearing the flag is its only effect, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, because no observable field is registered that could need a rebind.
        return false;
    }
}
