/*
 * Fills the task center binding from the inflated tree. Nine view ids map to slots 1 to 9 of a
 * 10-slot array, and slot 0 holds the root ConstraintLayout. The constructor passes these views
 * up, tags the root and calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind.
 * executeBindings later clears the flag and hasPendingBindings reads it, all under this object's
 * lock.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.mine.setting.R;

public class FragmentMineTaskCenterBindingImpl extends FragmentMineTaskCenterBinding  {

    /**
     * No include table is used; the toolbar view in slot 1 is wrapped by hand in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.TaskCenter_topBar, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(R.id.ll_mengzhu_title, 4);
        sViewsWithIds.put(R.id.tv_white_user_title, 5);
        sViewsWithIds.put(R.id.tv_white_user_single_title, 6);
        sViewsWithIds.put(R.id.rv_task, 7);
        sViewsWithIds.put(R.id.tv_to_live, 8);
        sViewsWithIds.put(R.id.mine_loading_ll, 9);
    }
    /**
     * All bits are set at start, so a pending state is reported before the first executeBindings().
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMineTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot 0 for the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentMineTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, slot 9 (mine_loading_ll)
        // goes fourth as the UikitLoading, and slot 5 goes eighth, just before the divider view
        // from slot 2. A null slot 1 gives a null toolbar instead of a bind call.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the all-ones start value and the 1 set by
            // invalidateAll report pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false: with 0 local fields there is nothing observed to react to.
        return false;
    }
}
