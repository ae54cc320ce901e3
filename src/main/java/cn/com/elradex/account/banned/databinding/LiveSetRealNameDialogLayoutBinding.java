/*
 * Holds the three TextViews of the set-real-name dialog and inflates that layout. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which picks the binding class registered for
 * the layout id. Callers therefore get the concrete subclass, typed as this abstract one.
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
 * Binding for live_set_real_name_dialog_layout: the views its dialog reads.
 */
public abstract class LiveSetRealNameDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView setRealNameText;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvTitle;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     */
    public LiveSetRealNameDialogLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, TextView setRealNameText, TextView tvCancel, TextView tvTitle) {
        super(dataBindingComponent, root, localFieldCount);
        this.setRealNameText = setRealNameText;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LiveSetRealNameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form uses the app-wide default DataBindingComponent, which is null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveSetRealNameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_set_real_name_dialog_layout, root, attachToRoot, component);
    }
}
