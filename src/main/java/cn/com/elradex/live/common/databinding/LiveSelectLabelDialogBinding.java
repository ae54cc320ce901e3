/*
 * Abstract binding for live_select_label_dialog that callers obtain through the static inflate
 * methods. It exposes the avatar image, the labels RecyclerView and the confirm text view; the
 * title view passed to the constructor is not kept.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.live.common.R;

public abstract class LiveSelectLabelDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RecyclerView rvLabels;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Arguments come as avatar image, labels list, confirm text, title, so the RecyclerView must
     * arrive second.
     */
    public LiveSelectLabelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, RecyclerView rvLabels, TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.rvLabels = rvLabels;
        this.tvConfirm = tvConfirm;

    }

    @NonNull
    public static LiveSelectLabelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Fills in the default binding component and delegates.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveSelectLabelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Inflates live_select_label_dialog into container and returns it cast to this binding
        // type.
        return (LiveSelectLabelDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_select_label_dialog, container, attachToParent, component);
    }
}
