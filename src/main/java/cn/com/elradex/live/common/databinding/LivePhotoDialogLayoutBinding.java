/*
 * Abstract binding for live_photo_dialog_layout, whose static inflate methods build the
 * implementing class through the data binding library. Callers get the avatar image and the cancel
 * and confirm text views; the subtitle and title views passed in are not kept.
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

public abstract class LivePhotoDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Order matters: avatar, cancel, confirm, subtitle, title, matching the casts the implementing
     * constructor makes.
     */
    public LivePhotoDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, TextView tvCancel, TextView tvConfirm, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;

    }

    /**
     * Uses DataBindingUtil's default component so callers need not supply one.
     */
    @NonNull
    public static LivePhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LivePhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Inflates the fixed layout resource into container, attaching only when attachToParent is
        // true.
        return (LivePhotoDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_photo_dialog_layout, container, attachToParent, component);
    }
}
