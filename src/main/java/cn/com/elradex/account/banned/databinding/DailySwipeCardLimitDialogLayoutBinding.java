/*
 * Holds the back and open-live texts of daily_swipe_card_limit_dialog_layout. The generated
 * subclass sets both once, and the inflate methods create the binding from that layout.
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
 * Binding for daily_swipe_card_limit_dialog_layout: the views its dialog reads.
 */
public abstract class DailySwipeCardLimitDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView openLiveText;

    /**
     * The subclass passes views in slot order and 0 for localFieldCount, since nothing is
     * observed.
     */
    public DailySwipeCardLimitDialogLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, TextView backText, TextView openLiveText) {
        super(dataBindingComponent, root, localFieldCount);
        this.backText = backText;
        this.openLiveText = openLiveText;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static DailySwipeCardLimitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null and is passed on to the binding that inflateInternal creates.
     */
    @NonNull
    public static DailySwipeCardLimitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daily_swipe_card_limit_dialog_layout, root, attachToRoot, component);
    }
}
