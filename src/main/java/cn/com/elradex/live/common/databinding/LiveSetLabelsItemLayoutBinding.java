/*
 * Abstract binding for an item layout that keeps the icon image, a divider view and the label
 * text; the title view handed to the constructor is not stored.
 */
package cn.com.elradex.live.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LiveSetLabelsItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvLabel;

    /**
     * The divider is typed as a plain View.
     */
    public LiveSetLabelsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, View divider, TextView tvLabel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.divider = divider;
        this.tvLabel = tvLabel;

    }

}
