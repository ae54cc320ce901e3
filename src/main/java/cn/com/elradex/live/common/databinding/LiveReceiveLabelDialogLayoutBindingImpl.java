/*
 * Looks up the receive-label dialog's views by id, hands them to the abstract binding and keeps a
 * dirty flag under the instance lock. Construction ends in invalidateAll, so a rebind is requested
 * at once. That rebind only resets the flag because no expressions are bound.
 */
package cn.com.elradex.live.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.common.R;

public class LiveReceiveLabelDialogLayoutBindingImpl extends LiveReceiveLabelDialogLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_cancel is slot 4 and tv_confirm slot 5; the constructor's casts depend on exactly
        // these numbers.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_label_bg, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    public final ConstraintLayout mRootView;

    /**
     * Any nonzero value means a rebind is pending; it becomes 1 in the constructor and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LiveReceiveLabelDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LiveReceiveLabelDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: iv_label_bg was registered at 2, so bindings[2] becomes the first view
        // argument, ivLabelBg.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[1]);
        this.mRootView = (ConstraintLayout)bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes made by invalidateAll and
        // executeBindings.
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
