/*
 * Collects the avatar dialog's four id'd views and its root via mapBindings, then forwards them to
 * the abstract binding. The only state is a dirty flag: construction sets it through
 * invalidateAll, and executeBindings clears it, since this layout binds no values.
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

public class LiveSelectAvatarDialogLayoutBindingImpl extends LiveSelectAvatarDialogLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // iv_avatar_one gets slot 2 and iv_avatar_two slot 3; the constructor relies on those
        // exact numbers.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_avatar_one, 2);
        sViewsWithIds.put(R.id.iv_avatar_two, 3);
        sViewsWithIds.put(R.id.tv_set_la, 4);
    }

    @NonNull
    public final ConstraintLayout mRootView;

    public long mDirtyFlags = -1L;

    public LiveSelectAvatarDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root at slot 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LiveSelectAvatarDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here bindings[2] becomes ivAvatarOne and bindings[3] becomes ivAvatarTwo, matching the
        // registrations.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[1]);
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
        // Reads the flag under the same lock its writers use.
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released, asking the library to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
