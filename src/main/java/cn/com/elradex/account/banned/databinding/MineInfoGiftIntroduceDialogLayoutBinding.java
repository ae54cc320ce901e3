/*
 * Abstract data binding for the gift introduce dialog layout: it holds one TextView reference and
 * offers static inflate methods that pass this layout's resource id to
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package cn.com.elradex.account.banned.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.account.banned.R;

/**
 * Binding for mine_info_gift_introduce_dialog_layout. Only the "got it" text is kept (as titleText).
 */
public abstract class MineInfoGiftIntroduceDialogLayoutBinding extends ViewDataBinding {
    /**
     * The "got it" text that closes the dialog.
     */
    @NonNull
    public final TextView titleText;


    /**
     * Of the four view arguments only getItText is stored, as titleText; the Impl subclass passes
     * the view mapped to R.id.tv_get_it in that position.
     */
    public MineInfoGiftIntroduceDialogLayoutBinding(Object dataBindingComponent, View root, int index, ImageView imageView, TextView getItText, TextView introText, TextView entranceText) {
        super(dataBindingComponent, root, index);
        this.titleText = getItText;
    }

    public static MineInfoGiftIntroduceDialogLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean b) {
        // Supplies the library's default binding component, so callers need not provide one.
        return inflate(layoutInflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    public static MineInfoGiftIntroduceDialogLayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup root, boolean b, final Object dataBindingComponent) {
        // b is passed through as the attach-to-root flag, and the cast assumes the inflated layout
        // produces a binding of this type.
        return (MineInfoGiftIntroduceDialogLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.mine_info_gift_introduce_dialog_layout, root, b, dataBindingComponent);
    }
}
