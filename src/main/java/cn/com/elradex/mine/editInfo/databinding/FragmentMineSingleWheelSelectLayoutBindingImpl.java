/*
 * Concrete binding for the single-wheel layout. Its constructor has ViewDataBinding.mapBindings
 * walk the inflated tree and fill a six-slot array. Slot 0 holds the root ConstraintLayout, and
 * slots 1 to 5 hold the views listed in sViewsWithIds. The constructor then passes those slots to
 * the parent in the parent's parameter order. The layout declares no variables, so dirtyFlags only
 * records whether a rebind is pending: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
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

public class FragmentMineSingleWheelSelectLayoutBindingImpl extends FragmentMineSingleWheelSelectLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these numbers decide which
        // array index each constructor argument reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MineLabelsSetting_topBar, 1);
        sViewsWithIds.put(R.id.include_love_test_bottom, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.wheel_one, 4);
        sViewsWithIds.put(R.id.mine_loading_ll, 5);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMineSingleWheelSelectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus the five mapped ids. With sIncludes null,
        // the two included layouts are found by id like plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMineSingleWheelSelectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the included layouts' root views, wrapped by their own bind methods,
        // and a null slot yields a null binding. Argument order differs from slot order, so
        // loading reads slot 5 before the subtitle reads slot 3.
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeCommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            , bindings[2] != null ? IncludeLoveTestBottomLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.contrarywind.view.WheelView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions to evaluate, so executing only resets the pending flag to zero.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        // No observable fields are registered, so a change notification never causes a rebind.
        return false;
    }
}
