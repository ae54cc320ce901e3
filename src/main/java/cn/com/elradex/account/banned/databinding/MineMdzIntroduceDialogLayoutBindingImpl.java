/*
 * Concrete binding for the introduce dialog: construction maps the inflated tree into a five-slot
 * array by view id, hands the typed views to the parent, then marks itself dirty and requests a
 * rebind. With nothing data-bound, executeBindings only clears the flag, and onFieldChange reports
 * no change.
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

public class MineMdzIntroduceDialogLayoutBindingImpl extends MineMdzIntroduceDialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // No included layouts; the put order below fixes slots 1 through 4, and slot 0 holds the
        // root.
        includedLayouts = null;
        (viewIdMap = new SparseIntArray()).put(R.id.iv_mdz_top, 1);
        MineMdzIntroduceDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_mdz_introduce, 2);
        MineMdzIntroduceDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_mdz_privilege, 3);
        MineMdzIntroduceDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_get_it, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;

    public MineMdzIntroduceDialogLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, MineMdzIntroduceDialogLayoutBindingImpl.includedLayouts, MineMdzIntroduceDialogLayoutBindingImpl.viewIdMap));
    }

    public MineMdzIntroduceDialogLayoutBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // For example, R.id.tv_get_it sits in slot 4, so (TextView) array[4] fills getItButton,
        // while slots 2 and 3 fill the two content parameters.
        super(bindingComponent, view, 0, (ImageView)array[1], (TextView)array[4], (TextView)array[2], (TextView)array[3]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Leaves dirtyFlags at 1 and schedules executeBindings, so hasPendingBindings is true
        // until that pass runs.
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 1 is the only bit this binding uses.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
