/*
 * Holds the cancel and set-real-avatar texts of live_open_real_avatar_dialog_layout, which the
 * constructor sets once. The inflate methods create the binding from that layout through
 * ViewDataBinding.inflateInternal.
 */
package cn.com.elradex.account.banned.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.account.banned.R;

/**
 * Binding for live_open_real_avatar_dialog_layout: the views its dialog reads.
 */
public abstract class LiveOpenRealAvatarDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView setRealAvatarText;

    /**
     * localFieldCount is the number of observed fields, and the two views are stored in the order
     * given.
     */
    public LiveOpenRealAvatarDialogLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, TextView cancelText, TextView setRealAvatarText) {
        super(dataBindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.setRealAvatarText = setRealAvatarText;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static LiveOpenRealAvatarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A caller may pass its own component, or null, instead of the default one. With attachToRoot
     * true and a non-null root, the layout is added to root.
     */
    @NonNull
    public static LiveOpenRealAvatarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_open_real_avatar_dialog_layout, root, attachToRoot, component);
    }
}
