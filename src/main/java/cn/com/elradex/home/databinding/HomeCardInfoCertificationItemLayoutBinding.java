/*
 * Declares the abstract data-binding base for a certification item, keeping one image and two text
 * views as final fields. Its static inflate() methods create the concrete binding through
 * ViewDataBinding.inflateInternal. A subclass passes the found views to the constructor, which
 * forwards the component, root and local field count to ViewDataBinding before storing them.
 */
package cn.com.elradex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;

public abstract class HomeCardInfoCertificationItemLayoutBinding extends ViewDataBinding {


    @NonNull
    public final ImageView ivCertificationType;

    @NonNull
    public final TextView tvCertificationDes;

    @NonNull
    public final TextView tvCertificationValue;

    /**
     * localFieldCount is forwarded unchanged; the generated subclass in this package passes 0
     * because its layout observes nothing.
     */
    public HomeCardInfoCertificationItemLayoutBinding( Object bindingComponent,  View root, int localFieldCount,
         ImageView ivCertificationType,  TextView tvCertificationDes,
         TextView tvCertificationValue) {
        super(bindingComponent, root, localFieldCount);
        this.ivCertificationType = ivCertificationType;
        this.tvCertificationDes = tvCertificationDes;
        this.tvCertificationValue = tvCertificationValue;
    }


    @NonNull
    public static HomeCardInfoCertificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload below, passing the component from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeCardInfoCertificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object bindingComponent) {
        // This inflates R.layout.home_card_info_certification_item_layout and adds it to root when
        // attachToRoot is true. A null bindingComponent is accepted.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_info_certification_item_layout, root, attachToRoot, bindingComponent);
    }

}
