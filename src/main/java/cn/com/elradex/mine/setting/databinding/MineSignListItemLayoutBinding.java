/*
 * Abstract binding for the sign-list item layout that exposes the background image and title text
 * as public final fields; the constructor passes the root and field count to ViewDataBinding and
 * stores those two views.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineSignListItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tvTitle;

    public MineSignListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivArrow
        , ImageView ivBg
        , TextView tvLookContract
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
    }

}
