/*
 * Holds the message text and confirm button of account_banned_dialog_layout. The generated
 * subclass sets both fields once, and the inflate methods create the binding from that layout.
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
 * Binding for account_banned_dialog_layout: the views its dialog reads.
 */
public abstract class AccountBannedDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageTv;
    @NonNull
    public final TextView confirmButton;

    /**
     * localFieldCount is the number of observed fields; the subclass passes 0 because nothing is
     * observed.
     */
    public AccountBannedDialogLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, TextView messageTv, TextView confirmButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.messageTv = messageTv;
        this.confirmButton = confirmButton;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static AccountBannedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A caller may supply its own component in place of the default one, and it may be null.
     * inflateInternal passes it to the binding it creates.
     */
    @NonNull
    public static AccountBannedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.account_banned_dialog_layout, root, attachToRoot, component);
    }
}
