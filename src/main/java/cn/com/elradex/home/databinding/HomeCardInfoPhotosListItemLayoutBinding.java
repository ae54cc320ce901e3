/*
 * Abstract data-binding base for a photo list item. It keeps one ImageView and offers static
 * inflate() methods that build the concrete binding from
 * R.layout.home_card_info_photos_list_item_layout.
 */
package cn.com.elradex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;

public abstract class HomeCardInfoPhotosListItemLayoutBinding extends ViewDataBinding {


    @NonNull
    public final ImageView ivLifePhoto;

    public HomeCardInfoPhotosListItemLayoutBinding( Object bindingComponent,  View root, int localFieldCount,
         ImageView ivLifePhoto) {
        super(bindingComponent, root, localFieldCount);
        this.ivLifePhoto = ivLifePhoto;
    }


    @NonNull
    public static HomeCardInfoPhotosListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This supplies DataBindingUtil.getDefaultComponent() so callers need not pass a
        // component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeCardInfoPhotosListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the generated concrete binding, typed as this abstract class.
        // root may be null when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_info_photos_list_item_layout, root, attachToRoot, bindingComponent);
    }

}
