/*
 * Declares typed references for the interest item layout: an add icon with its background, an
 * interest icon with its mask, and a label. inflate uses the default component and delegates to
 * inflateWithComponent. That method inflates mine_edit_info_interest_item_layout and returns the
 * binding for the new views.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public abstract class MineEditInfoInterestItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAddInterest;
    @NonNull
    public final ImageView ivAddInterestBg;
    @NonNull
    public final ImageView ivInterestIcon;
    @NonNull
    public final ImageView ivInterestMask;
    @NonNull
    public final TextView tvLabelName;

    /**
     * The four ImageView arguments are stored in order as the add icon, add background, interest
     * icon and mask, and then the TextView is stored as the label.
     */
    public MineEditInfoInterestItemLayoutBinding(Object component, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView) {
        super(component, view, i);
        this.ivAddInterest = imageView;
        this.ivAddInterestBg = imageView2;
        this.ivInterestIcon = imageView3;
        this.ivInterestMask = imageView4;
        this.tvLabelName = textView;
    }

    @NonNull
    public static MineEditInfoInterestItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root. With false, root only
        // supplies layout parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static MineEditInfoInterestItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_edit_info_interest_item_layout, root, attachToRoot, component);
    }
}
