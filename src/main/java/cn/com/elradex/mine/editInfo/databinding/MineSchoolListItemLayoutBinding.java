/*
 * Declares typed references for a school list row, the name text and a divider, plus the static
 * inflate helpers. inflate passes the default component to inflateWithComponent, which inflates
 * mine_school_list_item_layout and returns the binding for those views.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public abstract class MineSchoolListItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvShcoolName;
    @NonNull
    public final View divideView;

    /**
     * The TextView argument becomes tvShcoolName and the plain View argument becomes divideView.
     */
    public MineSchoolListItemLayoutBinding(Object component, View view, int i, TextView textView, View view2) {
        super(component, view, i);
        this.tvShcoolName = textView;
        this.divideView = view2;
    }

    @NonNull
    public static MineSchoolListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static MineSchoolListItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated row.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_school_list_item_layout, root, attachToRoot, component);
    }
}
