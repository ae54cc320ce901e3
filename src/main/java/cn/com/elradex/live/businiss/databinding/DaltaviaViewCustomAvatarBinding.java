/*
 * Keeps final references to the avatar layout's root container and three ImageViews, all set once
 * by the constructor. inflate creates the layout with the default binding component and returns it
 * as this type.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.daltavia_view_custom_avatar: the avatar, its role badge and guard icon. */
public abstract class DaltaviaViewCustomAvatarBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /** The guard icon. */
    @NonNull
    public final ImageView avatarImage1;

    /** The avatar. */
    @NonNull
    public final ImageView avatarImage2;

    /** The role badge. */
    @NonNull
    public final ImageView avatarImage3;

    /**
     * The three ImageView arguments share a type, so only their order decides which view lands in
     * which field. Passing them out of order would compile without any warning.
     */
    public DaltaviaViewCustomAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ImageView avatarImage1
        , ImageView avatarImage2
        , ImageView avatarImage3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage1 = avatarImage1;
        this.avatarImage2 = avatarImage2;
        this.avatarImage3 = avatarImage3;
    }

    @NonNull
    public static DaltaviaViewCustomAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated layout is also added to root.
        return inflateInternal(inflater, R.layout.daltavia_view_custom_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
