/*
 * Abstract data binding for the no-avatar chat-right dialog layout; it exposes the close ImageView
 * and the open-right TextView as fields and inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package cn.com.elradex.account.banned.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.account.banned.R;

public abstract class NoAvatarChatRightDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView openRightText;

    /**
     * The Impl passes slot 1 (R.id.iv_close) as closeIcon and slot 5 (R.id.tv_open_right) as
     * openRightText.
     */
    public NoAvatarChatRightDialogLayoutBinding(Object dataBindingComponent, View root, int index, ImageView closeIcon, ImageView cryIcon, TextView desTextView, TextView openRightText, TextView titleTextView) {
        super(dataBindingComponent, root, index);
        this.closeIcon = closeIcon;
        this.openRightText = openRightText;
    }

    @NonNull
    public static NoAvatarChatRightDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean b) {
        return inflateWithComponent(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NoAvatarChatRightDialogLayoutBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, boolean b, @Nullable final Object dataBindingComponent) {
        // b is the attach-to-root flag; inflateInternal is generic, so no cast is written.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.no_avatar_chat_right_dialog_layout, root, b, dataBindingComponent);
    }

}
