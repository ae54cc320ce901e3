/*
 * Maps the photo dialog's five id'd views plus its root into an array, then feeds them to the
 * abstract binding in constructor order. A single long flag marks pending work: invalidateAll sets
 * it to 1 and requests a rebind, and executeBindings resets it to 0.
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

public class LivePhotoDialogLayoutBindingImpl extends LivePhotoDialogLayoutBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow registration order here, not constructor order: tv_title is slot 1
        // but is the last view argument.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_sub_title, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    @NonNull
    public final ConstraintLayout mRootView;

    public long mDirtyFlags = -1L;

    public LivePhotoDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 for the root and slots 1 to 5 above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LivePhotoDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tv_cancel sits in slot 5, so bindings[5] is passed as the tvCancel
        // argument.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[1]);
        this.mRootView = (ConstraintLayout)bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound in this layout, so clearing the flag is the whole rebind.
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
