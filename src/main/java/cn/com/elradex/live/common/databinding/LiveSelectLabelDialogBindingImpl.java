/*
 * Resolves the label dialog's views into a slot array and passes them to the abstract binding in
 * its parameter order. A long dirty flag, read and written under the instance lock, reports
 * pending bindings. Construction raises it, and executeBindings lowers it without touching any
 * view.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.live.common.R;

public class LiveSelectLabelDialogBindingImpl extends LiveSelectLabelDialogBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // iv_avatar is registered last at slot 4, yet it is the first view argument of the
        // constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_labels, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
    }

    @NonNull
    public final ConstraintLayout mRootView;

    /**
     * Nonzero means a rebind is pending; the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public LiveSelectLabelDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LiveSelectLabelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: rv_labels holds slot 2, so bindings[2] is cast to RecyclerView for rvLabels.
        super(bindingComponent, root, 0, (ImageView)bindings[4], (RecyclerView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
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
        // No observable fields are bound here, so field changes never trigger a rebind.
        return false;
    }
}
