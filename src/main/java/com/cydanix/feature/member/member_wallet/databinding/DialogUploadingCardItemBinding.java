/*
 * Declares the typed view fields of the dialog_uploading_card_item layout on top of
 * ViewDataBinding. A concrete subclass fills these fields from the views it maps. The static
 * inflate methods obtain an instance through ViewDataBinding.inflateInternal and cast it to this
 * type.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * DataBinding 绑定类：dialog_uploading_card_item.xml
 */
public abstract class DialogUploadingCardItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and it is passed
     * straight to ViewDataBinding.
     */
    public DialogUploadingCardItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            TextView subtitleText,
            TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    @NonNull
    public static DialogUploadingCardItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses the default DataBindingComponent from DataBindingUtil, so callers need not supply
        // one.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUploadingCardItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component) {
        // The cast assumes inflateInternal returns a binding of this type for this layout id.
        return (DialogUploadingCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_uploading_card_item,
                parent, attachToParent, component);
    }
}
