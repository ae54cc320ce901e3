/*
 * Finds the dialog's views by id, passes them to the abstract binding, and tracks one dirty flag.
 * With no bound variables, executeBindings only clears the flag, and hasPendingBindings reports
 * true until that happens.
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

public class LiveNobodyNoticeDialogLayoutBindingImpl extends LiveNobodyNoticeDialogLayoutBinding {

    @Nullable

    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 4; slot 0 is read as the root, which is why mapBindings is
        // sized 5.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.tv_living, 4);
    }

    @NonNull
    public final ConstraintLayout mRootView;

    /**
     * The constructor's invalidateAll overwrites this with 1, so a new binding reports pending
     * work until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public LiveNobodyNoticeDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LiveNobodyNoticeDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot set above: tv_living was put at 4, so bindings[4] becomes
        // tvLiving.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
        this.mRootView = (ConstraintLayout)bindings[0];
        // Clears the root's inflation tag, then setRootTag stores this binding on the root view.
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
        return false;
    }
}
