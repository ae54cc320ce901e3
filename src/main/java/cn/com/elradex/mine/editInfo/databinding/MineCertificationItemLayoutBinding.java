/*
 * Declares the view fields of the certification item layout and the static ways to inflate it.
 * inflate hands off to inflateWithComponent with the default component. That method inflates
 * mine_certification_item_layout and returns the binding attached to the new views, and subclasses
 * fill the four fields through the constructor.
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

public abstract class MineCertificationItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final TextView tvCertificationDes;
    @NonNull
    public final TextView tvCertificationValue;
    @NonNull
    public final TextView tvToCertification;

    /**
     * Fields are set in argument order: the first TextView becomes tvCertificationDes, the second
     * tvCertificationValue and the third tvToCertification.
     */
    public MineCertificationItemLayoutBinding(Object component, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(component, view, i);
        this.typeIcon = imageView;
        this.tvCertificationDes = textView;
        this.tvCertificationValue = textView2;
        this.tvToCertification = textView3;
    }

    @NonNull
    public static MineCertificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static MineCertificationItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated views are
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_certification_item_layout, root, attachToRoot, component);
    }
}
