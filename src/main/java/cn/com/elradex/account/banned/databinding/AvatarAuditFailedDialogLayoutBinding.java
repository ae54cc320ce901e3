/*
 * Holds the avatar image, close icon and confirm button of avatar_audit_failed_dialog_layout. The
 * generated subclass sets them once, and the inflate methods create the binding from that layout.
 */
package cn.com.elradex.account.banned.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.account.banned.R;

/**
 * Binding for avatar_audit_failed_dialog_layout: the views its dialog reads.
 */
public abstract class AvatarAuditFailedDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView confirmButton;

    /**
     * Views arrive in the subclass's slot order 1 to 3, and localFieldCount is 0 there because
     * nothing is observed.
     */
    public AvatarAuditFailedDialogLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView avatarImage, ImageView ivClose, TextView confirmButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.ivClose = ivClose;
        this.confirmButton = confirmButton;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static AvatarAuditFailedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true and a non-null root, the inflated layout is added to root. With
     * attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static AvatarAuditFailedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.avatar_audit_failed_dialog_layout, root, attachToRoot, component);
    }
}
