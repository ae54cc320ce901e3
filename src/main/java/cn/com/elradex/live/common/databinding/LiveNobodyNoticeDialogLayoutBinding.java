/*
 * Abstract binding for live_nobody_notice_dialog_layout. The static inflate methods run the data
 * binding library's inflation, which constructs the implementing class and hands its views to this
 * constructor. Only the living text view is kept for callers.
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

public abstract class LiveNobodyNoticeDialogLayoutBinding extends ViewDataBinding {

    @NonNull

    public final TextView tvLiving;

    /**
     * Arguments arrive in the order avatar, living, subtitle, title, so the caller must place the
     * tv_living view second.
     */
    public LiveNobodyNoticeDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, TextView tvLiving, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLiving = tvLiving;

    }

    /**
     * Forwards to the four-argument form with the library's default component.
     */
    @NonNull
    public static LiveNobodyNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveNobodyNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return (LiveNobodyNoticeDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_nobody_notice_dialog_layout, container, attachToParent, component);
    }
}
