/*
 * Concrete binding for the not-enough dialog: construction maps the view tree into a six-slot
 * array keyed by view id, passes the typed views to the parent in its own parameter order, and
 * starts dirty with a rebind requested. executeBindings only clears the flag because no variables
 * are bound, and onFieldChange ignores every change.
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

public class MineMdzNotEnoughDialogLayoutBindingImpl extends MineMdzNotEnoughDialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Here tv_title takes slot 1 and iv_close takes slot 5, so these slot numbers differ from
        // the other dialogs that share these ids.
        includedLayouts = null;
        (viewIdMap = new SparseIntArray()).put(R.id.tv_title, 1);
        MineMdzNotEnoughDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_mdz_introduce, 2);
        MineMdzNotEnoughDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_mdz_privilege, 3);
        MineMdzNotEnoughDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_go_live, 4);
        MineMdzNotEnoughDialogLayoutBindingImpl.viewIdMap.put(R.id.iv_close, 5);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;

    public MineMdzNotEnoughDialogLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 6 is the root's slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, MineMdzNotEnoughDialogLayoutBindingImpl.includedLayouts, MineMdzNotEnoughDialogLayoutBindingImpl.viewIdMap));
    }

    public MineMdzNotEnoughDialogLayoutBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots are reordered for the parent: slot 5 goes first as closeIcon, slot 4 goes second
        // as goLiveButton, and slot 1 goes last as titleTextView.
        super(bindingComponent, view, 0, (ImageView)array[5], (TextView)array[4], (TextView)array[2], (TextView)array[3], (TextView)array[1]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag without touching any view, as there is no bound data to apply.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
