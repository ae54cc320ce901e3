/*
 * Abstract data binding for a dialog layout, exposing its confirm button, close icon and countdown
 * text. Callers get an instance from inflate. The module's DataBinderMapperImpl resolves that to
 * LiveCallCoinNotEnoughLayoutBindingImpl, which fills the constructor from the mapped views.
 */
package com.brimenia.live_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimenia.live_api.R;

public abstract class LiveCallCoinNotEnoughLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button comfirmBtn;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCountdown;

    /**
     * messageTv is accepted but not stored, so callers have no field for the message text view.
     */
    public LiveCallCoinNotEnoughLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull final Button comfirmBtn, 
            @NonNull final ImageView ivClose, 
            @NonNull final TextView messageTv, 
            @NonNull final TextView tvCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comfirmBtn = comfirmBtn;
        this.ivClose = ivClose;
        this.tvCountdown = tvCountdown;
    }

    @NonNull
    public static LiveCallCoinNotEnoughLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil's default component. The inflated root must carry the
        // "layout/live_call_coin_not_enough_layout_0" tag, or the mapper throws.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveCallCoinNotEnoughLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast relies on the mapper returning this layout's Impl.
        return (LiveCallCoinNotEnoughLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_call_coin_not_enough_layout, parent, attachToParent, component);
    }
}
