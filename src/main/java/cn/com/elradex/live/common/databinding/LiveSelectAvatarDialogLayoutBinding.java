/*
 * Abstract binding for live_select_avatar_dialog_layout, created via the static inflate methods.
 * It keeps the two avatar image views as fields; the tvSetLa and tvTitle views given to the
 * constructor are not stored.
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

public abstract class LiveSelectAvatarDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatarOne;

    @NonNull
    public final ImageView ivAvatarTwo;

    /**
     * Expects ivAvatarOne, ivAvatarTwo, tvSetLa, tvTitle in that order. The two image views share
     * a type, so swapping them compiles but crosses the avatars.
     */
    public LiveSelectAvatarDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatarOne, ImageView ivAvatarTwo, TextView tvSetLa, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatarOne = ivAvatarOne;
        this.ivAvatarTwo = ivAvatarTwo;

    }

    @NonNull
    public static LiveSelectAvatarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Passes DataBindingUtil's default component on.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveSelectAvatarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Inflates the fixed avatar dialog layout and casts the library's binding to this type.
        return (LiveSelectAvatarDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_select_avatar_dialog_layout, container, attachToParent, component);
    }
}
