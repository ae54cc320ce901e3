/*
 * Concrete binding for an interest category item. mapBindings fills a six-slot array, with the
 * root LinearLayout in slot 0 and the five mapped ids in slots 1 to 5. The constructor passes
 * those slots to the parent in the parent's own parameter order and keeps the root in rootLayout.
 * dirtyFlags only marks a pending rebind, because the layout has no variables.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public class InterestItemTypeViewBindingImpl extends InterestItemTypeViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in the order the ids are put here: left block 1, base 2, icon 3, name 4, right
        // block 5.
        sViewsWithIds.put(R.id.interest_type_item_left_block, 1);
        sViewsWithIds.put(R.id.interest_type_item_base, 2);
        sViewsWithIds.put(R.id.interest_type_icon_iv, 3);
        sViewsWithIds.put(R.id.interest_type_name_tv, 4);
        sViewsWithIds.put(R.id.interest_type_item_right_block, 5);
    }
    /**
     * Starts at -1, so the binding counts as pending until executeBindings.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public InterestItemTypeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InterestItemTypeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads the slots out of order to match the parent's parameters: icon 3, base 2, left
        // block 1, right block 5, name 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root view from slot 0, which is distinct from the base container in slot 2.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions exist, so executing only resets the flag.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock its writers hold.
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
        // No fields are observed, so a change never requests a rebind.
        return false;
    }
}
