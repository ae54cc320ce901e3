/*
 * Concrete binding for an interest list row. mapBindings fills a five-slot array from the inflated
 * tree, and the constructor passes those slots straight to the parent. The root ConstraintLayout
 * in slot 0 becomes interestListItemBase, so there is no separate root field. dirtyFlags only
 * marks a pending rebind, because the layout has no variables.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public class InterestItemListViewBindingImpl extends InterestItemListViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 map the content, icon, name and selected-container ids, and slot 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.interest_list_item_content_fl, 1);
        sViewsWithIds.put(R.id.interest_list_item_icon_iv, 2);
        sViewsWithIds.put(R.id.interest_list_item_name_tv, 3);
        sViewsWithIds.put(R.id.interest_list_item_selected_fl, 4);
    }
    /**
     * Starts as -1, so the binding is pending until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public InterestItemListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InterestItemListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order equals argument order, so slot 0, the root, is the parent's rootLayout
        // argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        // interestListItemBase is the root, so this clears the root's tag before setRootTag stores
        // the binding there.
        this.interestListItemBase.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, executing only resets the flag.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers hold.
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
        // No observed fields, so a change never requests a rebind.
        return false;
    }
}
