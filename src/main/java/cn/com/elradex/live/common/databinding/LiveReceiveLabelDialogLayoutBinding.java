/*
 * Abstract binding for live_receive_label_dialog_layout, created through the static inflate
 * methods and the data binding library. It exposes the label text and the cancel and confirm text
 * views, while the label background image and title passed to the constructor are not stored.
 */
package cn.com.elradex.live.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.common.R;

public abstract class LiveReceiveLabelDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvLabel;

    /**
     * Takes label background, cancel, confirm, label and title in that order; swapping arguments
     * would put the wrong view behind tvLabel.
     */
    public LiveReceiveLabelDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLabelBg, TextView tvCancel, TextView tvConfirm, TextView tvLabel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvLabel = tvLabel;

    }

    /**
     * Shorthand that fills in the default binding component.
     */
    @NonNull
    public static LiveReceiveLabelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveReceiveLabelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Returns the library's binding for R.layout.live_receive_label_dialog_layout cast to this
        // type.
        return (LiveReceiveLabelDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_receive_label_dialog_layout, container, attachToParent, component);
    }
}
