/*
 * Builds the love-test declaration binding from an inflated tree. mapBindings fills a ten-slot
 * array, using the id table for slots 1 to 9 and the root's tag for slot 0. The second constructor
 * wraps the two include slots in their own bindings and passes the rest to the parent. The dirty
 * flag, guarded by the binding's lock, is the only state, and executeBindings just clears it.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentMineLoveTestDeclarationBindingImpl extends FragmentMineLoveTestDeclarationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        // Slots 1 and 2 are include roots, which the constructor wraps in nested bindings rather
        // than passing as plain views.
        viewIds.put(R.id.include_love_test_bottom, 1);
        viewIds.put(R.id.MineLoveTestDeclaration_topBar, 2);
        viewIds.put(R.id.et_declaration_content, 3);
        viewIds.put(R.id.tv_length, 4);
        viewIds.put(R.id.tv_declaration_title, 5);
        viewIds.put(R.id.tv_love_des_demo, 6);
        viewIds.put(R.id.tv_demo_title, 7);
        viewIds.put(R.id.tv_demo_content, 8);
        viewIds.put(R.id.mine_loading_ll, 9);
    }

    public FragmentMineLoveTestDeclarationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is one more than the highest slot, 9; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    public FragmentMineLoveTestDeclarationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the parent's rootLayout field, which is why the next line can use
        // rootLayout directly. Each include is wrapped in its own binding, or passed as null when
        // its slot is empty.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                bindings[2] != null ? IncludeCommonToolbarBinding.bind((View) bindings[2]) : null,
                (EditText) bindings[3],
                bindings[1] != null ? IncludeLoveTestBottomLayoutBinding.bind((View) bindings[1]) : null,
                (UikitLoading) bindings[9], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[4], (ConstraintLayout) bindings[6]);
        // Clears the marker tag on the root before storing this binding on it and scheduling the
        // first rebind.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view takes a bound value, so a rebind only resets the flag to 0.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the starting -1, counts as a pending rebind.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind is then called outside it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
         // No observable fields are tracked, so a field change never triggers a rebind.
         return false;
    }
}
