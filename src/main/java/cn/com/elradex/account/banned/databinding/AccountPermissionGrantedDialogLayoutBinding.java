/*
 * Holds the permission text of account_permission_granted_dialog_layout, which the generated
 * subclass sets once. The inflate methods create the binding from that layout.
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
 * Binding for account_permission_granted_dialog_layout: the views its dialog reads.
 */
public abstract class AccountPermissionGrantedDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView openPermissionText;

    /**
     * The subclass passes 0 for localFieldCount because nothing is observed.
     */
    public AccountPermissionGrantedDialogLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, TextView openPermissionText) {
        super(dataBindingComponent, root, localFieldCount);
        this.openPermissionText = openPermissionText;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static AccountPermissionGrantedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component, which may be null, is passed through to the binding that inflateInternal creates.
     */
    @NonNull
    public static AccountPermissionGrantedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.account_permission_granted_dialog_layout, root, attachToRoot, component);
    }
}
