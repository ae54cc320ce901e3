/*
 * Binds the school selection screen to its child views and keeps a pending-rebind flag, with no
 * data variables. mapBindings fills an 8-slot array from the id table. The second constructor
 * wraps the toolbar slot in its own IncludeCommonToolbarBinding and casts the other slots to the
 * parent's view types. invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.editInfo.R;

public class MineFragmentSelectSchoolLayoutBindingImpl extends MineFragmentSelectSchoolLayoutBinding  {

    /**
     * No include entries are declared, so the toolbar is found by its id like any other view and
     * wrapped in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root and the seven ids fill slots 1 to 7, which gives the size 8 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MineSelectSchool_topBar, 1);
        sViewsWithIds.put(R.id.ll_school_input, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_school_search, 4);
        sViewsWithIds.put(R.id.rv_school, 5);
        sViewsWithIds.put(R.id.interest_empty_data_ll, 6);
        sViewsWithIds.put(R.id.interest_loading_ll, 7);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineFragmentSelectSchoolLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MineFragmentSelectSchoolLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the toolbar's root view. It is passed to IncludeCommonToolbarBinding.bind
        // when present, and null is passed on when the slot is empty. Slot 7 (interest_loading_ll)
        // becomes the UikitLoading argument, and slot 6 becomes the empty-state view.
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.EditText) bindings[4]
            , (com.daltavia.core.uikit.view.UiKitEmptyDataView) bindings[6]
            , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
