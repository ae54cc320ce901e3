/*
 * Abstract data binding for the give-up conversation dialog, exposing its negative and positive
 * texts as fields. inflate goes through the data binding runtime with the
 * uikit_dialog_give_up_conversation layout, and a concrete subclass fills the fields.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

public abstract class UikitDialogGiveUpConversationBinding extends ViewDataBinding {
    @NonNull
    public final TextView negativeTv;
    @NonNull
    public final TextView positiveTv;

    /**
     * The three TextViews arrive as description, negative and positive, and only the last two are
     * stored.
     */
    public UikitDialogGiveUpConversationBinding(Object obj, View view, int localFieldCount, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, localFieldCount);
        this.negativeTv = textView2;
        this.positiveTv = textView3;
    }

    @Deprecated
    @NonNull
    public static UikitDialogGiveUpConversationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (UikitDialogGiveUpConversationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_dialog_give_up_conversation, viewGroup, attachToParent, obj);
    }

    /**
     * Uses DataBindingUtil's default component, so callers need not supply one.
     */
    @NonNull
    public static UikitDialogGiveUpConversationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
