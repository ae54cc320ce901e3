/*
 * Binds the task-list item layout without data variables. The static table assigns five view ids
 * to slots 1 to 5 of a six-element array that mapBindings fills, with slot 0 reserved for the root
 * ConstraintLayout. The array constructor casts each slot and passes it to the abstract parent. It
 * then marks the binding dirty, and executeBindings only clears that flag.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.setting.R;

public class MineTaskListItemLayoutBindingImpl extends MineTaskListItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here differs from the parent's field order: tv_task_progress is slot 2
        // and tv_reward_value is slot 3.
        sViewsWithIds.put(R.id.iv_task, 1);
        sViewsWithIds.put(R.id.tv_task_progress, 2);
        sViewsWithIds.put(R.id.tv_reward_value, 3);
        sViewsWithIds.put(R.id.tv_task_status, 4);
        sViewsWithIds.put(R.id.view_divide, 5);
    }

    public MineTaskListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MineTaskListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1, 3, 2, 4, 5 so that the reward text (slot 3) reaches the tvRewardValue
        // parameter ahead of the progress text (slot 2).
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work for any nonzero value, including the all-ones value set before
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout has no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to zero is all the pass does, since no expressions write to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
