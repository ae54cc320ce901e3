/*
 * Concrete binding for the open-notification dialog: construction gathers the root and four
 * id-mapped views into a five-slot array, passes them to the parent in its parameter order, and
 * starts dirty with a rebind requested. executeBindings only clears the flag because nothing is
 * bound, and onFieldChange ignores changes.
 */
package cn.com.elradex.account.banned.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.account.banned.R;

public class OpenNotificationDiaogLayoutBindingImpl extends OpenNotificationDiaogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The put order sets the slots: iv_close 1, tv_title 2, iv_des 3, tv_open_right 4; slot 0
        // is the root.
        includedLayouts = null;
        (viewIdMap = new SparseIntArray()).put(R.id.iv_close, 1);
        OpenNotificationDiaogLayoutBindingImpl.viewIdMap.put(R.id.tv_title, 2);
        OpenNotificationDiaogLayoutBindingImpl.viewIdMap.put(R.id.iv_des, 3);
        OpenNotificationDiaogLayoutBindingImpl.viewIdMap.put(R.id.tv_open_right, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;

    public OpenNotificationDiaogLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, OpenNotificationDiaogLayoutBindingImpl.includedLayouts, OpenNotificationDiaogLayoutBindingImpl.viewIdMap));
    }

    public OpenNotificationDiaogLayoutBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 4 (tv_open_right) fills the titleText parameter and slot 2 (tv_title) fills
        // openRightText, so the parent's field names follow position, not the ids.
        super(bindingComponent, view, 0, (ImageView)array[1], (ImageView)array[3], (TextView)array[4], (TextView)array[2]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due; only executeBindings brings it back to 0.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
