/*
 * Builds the concrete edit-info binding from an inflated view tree. A static table maps view ids
 * to slots in a 27-entry array, and the first constructor lets mapBindings fill that array by
 * walking the tree. The second constructor hands those slots to the parent constructor in its
 * parameter order. A single dirty flag, read and written under the binding's own lock, records
 * whether a rebind is pending. No expressions are bound, so executeBindings only clears the flag.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.databinding.UikitIncludeUserIdLayoutBinding;
import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentMineEditInfoBindingImpl extends FragmentMineEditInfoBinding {

    /**
     * Null because includes are found by view id in the table below and wrapped by hand in the
     * constructor, not mapped as nested layouts by the framework.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Filled once in the static block and shared by every instance; mapBindings reads it to know
     * which slot each view id belongs in.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    // Maps view ids to their index in the bindings array
    static {
        // Slots 0 and 1 are absent from the table because mapBindings fills them from the binding
        // tags on the root and content layouts. The largest index, 26, is why the array has 27
        // entries.
        viewIds.put(R.id.MineEditInfo_topBar, 2);
        viewIds.put(R.id.include_copy_id, 3);
        viewIds.put(R.id.rv_photos, 4);
        viewIds.put(R.id.clayout_declaration_of_love, 5);
        viewIds.put(R.id.tv_declaration_of_love_title, 6);
        viewIds.put(R.id.tv_base_info_star, 7);
        viewIds.put(R.id.tv_declaration_of_love_sub_title, 8);
        viewIds.put(R.id.tv_no_pass, 9);
        viewIds.put(R.id.tv_arrow, 10);
        viewIds.put(R.id.tv_declaration_of_love_content, 11);
        viewIds.put(R.id.clayout_certification, 12);
        viewIds.put(R.id.tv_certification_title, 13);
        viewIds.put(R.id.tv_certification_des, 14);
        viewIds.put(R.id.rv_certification, 15);
        viewIds.put(R.id.clayout_base_info, 16);
        viewIds.put(R.id.tv_base_info_title, 17);
        viewIds.put(R.id.tv_base_info_sub_title, 18);
        viewIds.put(R.id.rv_base_info, 19);
        viewIds.put(R.id.clayout_interest_labels, 20);
        viewIds.put(R.id.tv_interest_labels_title, 21);
        viewIds.put(R.id.tv_show_all, 22);
        viewIds.put(R.id.iv_show_all_arrow, 23);
        viewIds.put(R.id.rv_interest_labels, 24);
        viewIds.put(R.id.d1, 25);
        viewIds.put(R.id.mine_loading_ll, 26);
    }

    public FragmentMineEditInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 27 must stay one more than the highest slot index, otherwise placing slot
        // 26 would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includedLayouts, viewIds));
    }

    public FragmentMineEditInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of array order to match the parent's parameter order. For example,
        // baseInfoLayout takes slot 16 and divider takes slot 25. The toolbar and user-id includes
        // are bound from their root views and are null when their slot was not filled.
        super(bindingComponent, root, 0,
                bindings[2] != null ? IncludeCommonToolbarBinding.bind((View) bindings[2]) : null,
                (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[20], (View) bindings[25],
                bindings[3] != null ? UikitIncludeUserIdLayoutBinding.bind((View) bindings[3]) : null, (ImageView) bindings[23],
                (UikitLoading) bindings[26], (RecyclerView) bindings[19], (RecyclerView) bindings[15],
                (RecyclerView) bindings[24], (RecyclerView) bindings[4], (ImageView) bindings[10], (TextView) bindings[7],
                (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[13],
                (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[21],
                (TextView) bindings[9], (TextView) bindings[22]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        rootLayout.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        // Stores this binding as the root view's tag so it can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a bound expression, so a rebind only resets the flag to 0.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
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
        // Called outside the synchronized block, so scheduling the rebind does not hold the
        // binding's lock.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // There are no observed fields (localFieldCount is 0), so no field change ever asks for a
        // rebind.
        return false;
    }
}
