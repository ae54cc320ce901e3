/*
 * Abstract binding for the label item layout, holding its image and text views. inflate() uses the
 * default binding component, and inflateWithComponent() inflates
 * R.layout.home_test_card_info_lable_item_layout through the data binding library and casts the
 * result.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class HomeTestCardInfoLableItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final TextView tvLabel;

    /**
     * ivLabel and tvLabel arrive in that order; the subclass supplies them from slots 1 and 2.
     */
    public HomeTestCardInfoLableItemLayoutBinding(Object obj, View view, int localFieldCount, ImageView ivLabel, TextView tvLabel) {
        super(obj, view, localFieldCount);
        this.ivLabel = ivLabel;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static HomeTestCardInfoLableItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires the layout to be a data binding layout mapped to this class; obj is passed
     * through as the binding component.
     */
    @Deprecated
    @NonNull
    public static HomeTestCardInfoLableItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (HomeTestCardInfoLableItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_test_card_info_lable_item_layout, viewGroup, attachToParent, obj);
    }
}
