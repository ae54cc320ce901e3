/*
 * Concrete binding for the two-wheel layout. The constructor has mapBindings fill a seven-slot
 * array from the inflated tree: slot 0 is the root ConstraintLayout, and slots 1 to 6 are the ids
 * in sViewsWithIds. It hands those slots to the parent constructor in the parent's parameter
 * order. No layout variables exist, so dirtyFlags only marks a pending rebind: invalidateAll sets
 * it and schedules one, executeBindings clears it, and hasPendingBindings reports it.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.editInfo.R;

public class FragmentMineWheelSelectBindingImpl extends FragmentMineWheelSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers set here are the array indexes the constructor reads, so adding an id
        // means renumbering these slots and raising the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MineLabelsSetting_topBar, 1);
        sViewsWithIds.put(R.id.include_love_test_bottom, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.wheel_one, 4);
        sViewsWithIds.put(R.id.wheel_two, 5);
        sViewsWithIds.put(R.id.mine_loading_ll, 6);
    }
    /**
     * All bits set at start, so the binding reads as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMineWheelSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMineWheelSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included toolbar and bottom bar are bound from slots 1 and 2, or left null when a
        // slot is empty. The parent's argument order places loading, in slot 6, before the
        // subtitle in slot 3 and the two wheels in slots 4 and 5.
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeCommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            , bindings[2] != null ? IncludeLoveTestBottomLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.contrarywind.view.WheelView) bindings[4]
            , (cn.com.elradex.mine.editInfo.view.MineWheelView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing to evaluate, so executing just clears the pending flag.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares its lock with the flag writers in invalidateAll and executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so changes never request a rebind.
        return false;
    }
}
