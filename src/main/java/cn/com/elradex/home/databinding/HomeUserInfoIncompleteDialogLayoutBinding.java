/*
 * Abstract binding for the incomplete-info dialog layout that keeps the add-info button and the
 * skip text as fields. The inflate methods go through the data binding library with
 * R.layout.home_user_info_incomplete_dialog_layout and cast the result.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class HomeUserInfoIncompleteDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final StateTextView tvAddInfo;

    @NonNull
    public final TextView tvSkip;

    /**
     * Parameters run tvAddInfo, tvDesc, tvSkip, tvTitle, and the subclass must pass its slots in
     * this order. Swapping two TextView arguments would compile yet bind the wrong view.
     */
    public HomeUserInfoIncompleteDialogLayoutBinding(Object obj, View view, int localFieldCount, StateTextView tvAddInfo, TextView tvDesc, TextView tvSkip, TextView tvTitle) {
        super(obj, view, localFieldCount);
        this.tvAddInfo = tvAddInfo;
        this.tvSkip = tvSkip;
    }

    /**
     * Inflates with the default binding component, which may be null.
     */
    @NonNull
    public static HomeUserInfoIncompleteDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeUserInfoIncompleteDialogLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (HomeUserInfoIncompleteDialogLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_user_info_incomplete_dialog_layout, viewGroup, attachToParent, obj);
    }
}
