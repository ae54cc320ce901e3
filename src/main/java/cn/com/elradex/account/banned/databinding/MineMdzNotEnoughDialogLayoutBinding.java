/*
 * Abstract data binding for the not-enough dialog layout; it exposes the close ImageView and the
 * go-live TextView as fields and inflates this layout through ViewDataBinding.inflateInternal.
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

public abstract class MineMdzNotEnoughDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView goLiveButton;

    /**
     * The Impl subclass passes slot 5 (R.id.iv_close) as closeIcon and slot 4 (R.id.tv_go_live) as
     * goLiveButton.
     */
    public MineMdzNotEnoughDialogLayoutBinding(Object dataBindingComponent, View root, int index, ImageView closeIcon, TextView goLiveButton, TextView introText, TextView entranceText, TextView titleTextView) {
        super(dataBindingComponent, root, index);
        this.closeIcon = closeIcon;
        this.goLiveButton = goLiveButton;
    }

    @NonNull
    public static MineMdzNotEnoughDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean b) {
        return inflateWithComponent(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineMdzNotEnoughDialogLayoutBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, boolean b, @Nullable final Object dataBindingComponent) {
        // b is the attach-to-root flag; the generic inflateInternal result is returned without a
        // cast.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.mine_mdz_not_enough_dialog_layout, root, b, dataBindingComponent);
    }

}
