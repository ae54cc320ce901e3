/*
 * Abstract data binding for the introduce dialog layout; it exposes one field, the get-it
 * TextView, and inflates through ViewDataBinding.inflateInternal with this layout's resource id.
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

public abstract class MineMdzIntroduceDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView getItButton;

    /**
     * The Impl subclass passes the view mapped to R.id.tv_get_it as getItButton.
     */
    public MineMdzIntroduceDialogLayoutBinding(Object dataBindingComponent, View root, int index, ImageView ivMdzTop, TextView getItButton, TextView introduceContent, TextView privilegeContent) {
        super(dataBindingComponent, root, index);
        this.getItButton = getItButton;
    }

    @NonNull
    public static MineMdzIntroduceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean b) {
        return inflateWithComponent(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineMdzIntroduceDialogLayoutBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, boolean b, @Nullable final Object dataBindingComponent) {
        // b is passed through as the attach-to-root flag, and the generic return needs no cast.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.mine_mdz_introduce_dialog_layout, root, b, dataBindingComponent);
    }

}
