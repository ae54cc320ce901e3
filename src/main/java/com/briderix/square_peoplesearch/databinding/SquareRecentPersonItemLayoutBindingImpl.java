/*
 * Binds one recent-person row: the constructor collects the row's views through mapBindings, hands
 * them to the parent binding, tags the root and marks the binding dirty. The layout has no
 * variables, so mDirtyFlags is the only state. invalidateAll sets it, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether it is set.
 */
package com.briderix.square_peoplesearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briderix.square_peoplesearch.R;

public class SquareRecentPersonItemLayoutBindingImpl extends SquareRecentPersonItemLayoutBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view ID to its slot in the bindings array; slot 0 is left for the root,
        // which the constructor reads as bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_avatar, 1);
        sViewsWithIds.put(R.id.textSameInterestCount, 2);
        sViewsWithIds.put(R.id.tv_tag_name, 3);
        sViewsWithIds.put(R.id.tv_user_info, 4);
        sViewsWithIds.put(R.id.view_divide, 5);
    }

    public SquareRecentPersonItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is the root plus the five mapped IDs, so the casts below use indices 0 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SquareRecentPersonItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the plain tag on the root view; setRootTag then attaches this binding to the
        // root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll then sets it to 1 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L ;
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables to bind, so running the bindings only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Runs after the flag is set under the lock, so the requested rebind sees the binding as
        // dirty.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }
}
