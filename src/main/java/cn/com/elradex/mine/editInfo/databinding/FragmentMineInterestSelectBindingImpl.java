/*
 * Builds the interest selection binding from an inflated tree. mapBindings fills a nine-slot
 * array, using the id table for slots 1 to 8 and the root's tag for slot 0. The second constructor
 * casts and reorders those slots for the parent and wraps slot 1, the included toolbar, in its own
 * binding. A dirty flag under the binding's lock records whether a rebind is pending;
 * executeBindings only clears it.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentMineInterestSelectBindingImpl extends FragmentMineInterestSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Shared by all instances and read by mapBindings to place each found view in its slot.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 so the binding counts as dirty until invalidateAll sets it to 1 in the
     * constructor.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    // Maps view ids to their index in the bindings array
    static {
        // The constructor below does not pass slots in this order: slot 7 is the second argument
        // and slot 2 is the last.
        viewIds.put(R.id.interest_bar_cl, 1);
        viewIds.put(R.id.interest_type_rv, 2);
        viewIds.put(R.id.interest_list_vp, 3);
        viewIds.put(R.id.interest_selected_fl, 4);
        viewIds.put(R.id.interest_selected_rv, 5);
        viewIds.put(R.id.interest_selected_submit, 6);
        viewIds.put(R.id.interest_empty_data_ll, 7);
        viewIds.put(R.id.interest_loading_ll, 8);
    }

    public FragmentMineInterestSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is one more than the highest slot, 8; raising an index past 8 needs this size
        // raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    public FragmentMineInterestSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar include is bound from the root view in slot 1 and is null when that slot was
        // not found; the remaining slots are cast to their view types.
        super(bindingComponent, root, 0, bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null,
                (UiKitEmptyDataView) bindings[7], (ViewPager) bindings[3],
                (UikitLoading) bindings[8], (RelativeLayout) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root, before this binding is stored
        // on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind only resets the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is non-zero, which covers both -1 and 1.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, then requests the rebind after the lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable fields exist to report changes.
        return false;
    }
}
