/*
 * Concrete binding for the gift introduce layout: construction maps the inflated view tree into a
 * slot array by view id, hands the typed views to the abstract parent, and tracks a single dirty
 * flag. No variables or observable fields are bound, so executeBindings only clears the flag and
 * onFieldChange ignores every change.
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

public class MineInfoGiftIntroduceDialogLayoutBindingImpl extends MineInfoGiftIntroduceDialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // There are no included layouts, so mapBindings gets null; the id map built next assigns
        // slots 1 to 4 in put order, and slot 0 holds the layout root.
        includedLayouts = null;
        (viewIdMap = new SparseIntArray()).put(R.id.iv_mdz_top, 1);
        MineInfoGiftIntroduceDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_mdz_introduce, 2);
        MineInfoGiftIntroduceDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_mdz_privilege, 3);
        MineInfoGiftIntroduceDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_get_it, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;

    public MineInfoGiftIntroduceDialogLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 5 covers slot 0 for the root plus the four mapped ids; for example, R.id.tv_get_it
        // lands in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, MineInfoGiftIntroduceDialogLayoutBindingImpl.includedLayouts, MineInfoGiftIntroduceDialogLayoutBindingImpl.viewIdMap));
    }

    public MineInfoGiftIntroduceDialogLayoutBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 4 (tv_get_it) goes in the getItText position and so becomes titleText; slots 2 and
        // 3 fill the two remaining text parameters.
        super(bindingComponent, view, 0, (ImageView)array[1], (TextView)array[4], (TextView)array[2], (TextView)array[3]);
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
            // True from construction until executeBindings runs, because invalidateAll sets the
            // flag to 1 and only executeBindings resets it to 0.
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
