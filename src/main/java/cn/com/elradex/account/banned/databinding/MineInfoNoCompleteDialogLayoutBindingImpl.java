/*
 * Concrete binding for the no-complete dialog: construction maps the view tree into a seven-slot
 * array by view id, passes the typed views to the parent in its parameter order, and tracks one
 * dirty flag. Nothing is data-bound, so executeBindings only clears the flag and onFieldChange
 * ignores all changes.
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

public class MineInfoNoCompleteDialogLayoutBindingImpl extends MineInfoNoCompleteDialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot numbers follow the put order below; the first id, R.id.ConstraintLayout, is a view
        // in slot 1, separate from the root in slot 0.
        includedLayouts = null;
        (viewIdMap = new SparseIntArray()).put(R.id.ConstraintLayout, 1);
        MineInfoNoCompleteDialogLayoutBindingImpl.viewIdMap.put(R.id.iv_close, 2);
        MineInfoNoCompleteDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_avatar, 3);
        MineInfoNoCompleteDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_title, 4);
        MineInfoNoCompleteDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_content, 5);
        MineInfoNoCompleteDialogLayoutBindingImpl.viewIdMap.put(R.id.comfirm_btn, 6);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;

    public MineInfoNoCompleteDialogLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 7 is slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, MineInfoNoCompleteDialogLayoutBindingImpl.includedLayouts, MineInfoNoCompleteDialogLayoutBindingImpl.viewIdMap));
    }

    public MineInfoNoCompleteDialogLayoutBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots are reordered to fit the parent's parameters: slot 6 (comfirm_btn) becomes
        // confirmButton, slot 2 (iv_close) becomes closeIcon, and slot 4 (tv_title) goes last as
        // titleTextView.
        super(bindingComponent, view, 0, (ConstraintLayout)array[1], (TextView)array[6], (ImageView)array[2], (ImageView)array[3], (TextView)array[5], (TextView)array[4]);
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
            // Stays true from construction until the first executeBindings, since only that method
            // resets the flag to 0.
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
