/*
 * Concrete binding for the incomplete-info dialog: mapBindings fills a five-slot array from
 * sViewsWithIds. The constructor casts slots 1 to 4 into the parent's parameters and takes the
 * ConstraintLayout root from slot 0. After construction, the methods here change only the dirty
 * flag, each under the object's lock.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.daltavia.core.uikit.view.stateview.StateTextView;

public class HomeUserInfoIncompleteDialogLayoutBindingImpl extends HomeUserInfoIncompleteDialogLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots are tv_title 1, tv_desc 2, tv_add_info 3 and tv_skip 4, with 0 reserved for the
        // root.
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_add_info, 3);
        sViewsWithIds.put(R.id.tv_skip, 4);
    }

    public HomeUserInfoIncompleteDialogLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public HomeUserInfoIncompleteDialogLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order and parameter order differ: the parent expects add-info, desc, skip, title,
        // so the slots are passed as 3, 2, 4, 1. tv_add_info is cast to StateTextView, so that
        // view in the layout must be one.
        super(dataBindingComponent, view, 0, (StateTextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        // -1 keeps hasPendingBindings() true until invalidateAll() sets the flag to 1 and executeBindings() clears it.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // Requested after the root is tagged so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
