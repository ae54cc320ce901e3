/*
 * Abstract data binding for the no-complete dialog layout; it exposes the confirm TextView and the
 * close ImageView as fields, and its static inflate methods pass this layout's resource id to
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.account.banned.R;

public abstract class MineInfoNoCompleteDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView closeIcon;

    /**
     * Stores confirmButton and closeIcon; the Impl subclass fills them from the views mapped to
     * R.id.comfirm_btn and R.id.iv_close.
     */
    public MineInfoNoCompleteDialogLayoutBinding(Object dataBindingComponent, View root, int index, ConstraintLayout rootLayout, TextView confirmButton, ImageView closeIcon, ImageView iconAvatar, TextView contentTextView, TextView titleTextView) {
        super(dataBindingComponent, root, index);
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
    }

    @NonNull
    public static MineInfoNoCompleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean b) {
        // Delegates to the component variant, using the library's default binding component.
        return inflateWithComponent(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineInfoNoCompleteDialogLayoutBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, boolean b, @Nullable final Object dataBindingComponent) {
        // inflateInternal is generic, so its result is returned as this type without an explicit
        // cast; b is the attach-to-root flag.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.mine_info_no_complete_dialog_layout, root, b, dataBindingComponent);
    }

}
