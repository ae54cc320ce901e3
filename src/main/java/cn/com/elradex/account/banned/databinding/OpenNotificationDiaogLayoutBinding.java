/*
 * Abstract data binding for the open-notification dialog layout; it exposes a close ImageView and
 * a TextView named titleText as fields and inflates the layout through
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

public abstract class OpenNotificationDiaogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;

    /**
     * The Impl passes slot 1 (R.id.iv_close) as closeIcon and slot 4 (R.id.tv_open_right) in the
     * titleText position, so titleText refers to the tv_open_right view.
     */
    public OpenNotificationDiaogLayoutBinding(Object dataBindingComponent, View root, int index, ImageView closeIcon, ImageView imageView, TextView titleText, TextView openRightText) {
        super(dataBindingComponent, root, index);
        this.closeIcon = closeIcon;
        this.titleText = titleText;
    }

    @NonNull
    public static OpenNotificationDiaogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean b) {
        return inflateWithComponent(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OpenNotificationDiaogLayoutBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, boolean b, @Nullable final Object dataBindingComponent) {
        // b is the attach-to-root flag; the generic result needs no cast.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.open_notification_diaog_layout, root, b, dataBindingComponent);
    }

}
