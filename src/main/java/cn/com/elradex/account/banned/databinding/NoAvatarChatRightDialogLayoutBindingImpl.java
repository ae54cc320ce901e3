/*
 * Concrete binding for the no-avatar chat-right dialog: construction collects the root and five
 * id-mapped views into a six-slot array, forwards them to the parent in its parameter order, and
 * marks itself dirty with a rebind requested. No data is bound, so executeBindings only clears the
 * flag and onFieldChange always returns false.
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

public class NoAvatarChatRightDialogLayoutBindingImpl extends NoAvatarChatRightDialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots follow the put order: iv_close 1, iv_cry 2, tv_title 3, tv_des 4, tv_open_right 5;
        // slot 0 is the root.
        includedLayouts = null;
        (viewIdMap = new SparseIntArray()).put(R.id.iv_close, 1);
        NoAvatarChatRightDialogLayoutBindingImpl.viewIdMap.put(R.id.iv_cry, 2);
        NoAvatarChatRightDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_title, 3);
        NoAvatarChatRightDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_des, 4);
        NoAvatarChatRightDialogLayoutBindingImpl.viewIdMap.put(R.id.tv_open_right, 5);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;

    public NoAvatarChatRightDialogLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, NoAvatarChatRightDialogLayoutBindingImpl.includedLayouts, NoAvatarChatRightDialogLayoutBindingImpl.viewIdMap));
    }

    public NoAvatarChatRightDialogLayoutBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Parameter order differs from slot order: slot 4 (tv_des) comes before slot 5
        // (tv_open_right), and slot 3 (tv_title) comes last.
        super(bindingComponent, view, 0, (ImageView)array[1], (ImageView)array[2], (TextView)array[4], (TextView)array[5], (TextView)array[3]);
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
            // True after construction until executeBindings has run, because invalidateAll sets
            // the flag to 1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it
        // here.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
