/*
 * Concrete binding for the dialog layout. mapBindings fills five slots from the inflated tree:
 * slot 0 is the root and slots 1 to 4 come from sViewsWithIds. The constructor casts each slot to
 * its view type for the parent. There are no expressions to evaluate, so executeBindings only
 * clears dirtyFlags, and onFieldChange never reports a change.
 */
package com.brimenia.live_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimenia.live_api.R;

public class LiveCallCoinNotEnoughLayoutBindingImpl extends LiveCallCoinNotEnoughLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots: close icon 1, countdown 2, message 3, confirm button 4. The
        // constructor reads the slots in the parent's parameter order, so it passes 4, 1, 3, 2.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_countdown, 2);
        sViewsWithIds.put(R.id.message_tv, 3);
        sViewsWithIds.put(R.id.comfirm_btn, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so a new binding reports pending work until invalidateAll sets it to 1 and
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public LiveCallCoinNotEnoughLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, one more than the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LiveCallCoinNotEnoughLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping. setRootTag then tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Marks the binding dirty and requests a rebind, which later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
            // Returns false for every field, so no observable change ever schedules a rebind.
            return false;
    }

}
