/*
 * Maps the help dialog's seven id'd views into slots 1 to 7 and its FrameLayout root into slot 0,
 * then passes the views to the abstract binding. A dirty flag guarded by the instance lock records
 * whether a rebind is owed; with nothing bound, executeBindings just clears it.
 */
package cn.com.elradex.live.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.common.R;

public class LiveRoomSetLabelHelpDialogBindingImpl extends LiveRoomSetLabelHelpDialogBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registration order decides the slots, and the constructor then reorders them:
        // tv_set_topic at 7 becomes the second view argument.
        sViewsWithIds.put(R.id.iv_topic_top, 1);
        sViewsWithIds.put(R.id.tv_topic_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.tv_set_topic_des, 4);
        sViewsWithIds.put(R.id.tv_where_title, 5);
        sViewsWithIds.put(R.id.tv_topic_where, 6);
        sViewsWithIds.put(R.id.tv_set_topic, 7);
    }

    @NonNull
    public final FrameLayout mRootView;

    public long mDirtyFlags = -1L;

    public LiveRoomSetLabelHelpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: one root plus the seven views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LiveRoomSetLabelHelpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[5]);
        this.mRootView = (FrameLayout)bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which the library later runs through
        // executeBindings.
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
            // Writes 1 under the lock, then calls requestRebind outside it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
