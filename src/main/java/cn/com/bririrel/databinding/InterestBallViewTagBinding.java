/*
 * Holds the one TextView of R.layout.interest_ball_view_tag. The field is set by the constructor
 * that InterestBallViewTagBindingImpl calls, and inflate is the only way shown here to create the
 * binding.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.bririrel.R;

/** Data binding of R.layout.interest_ball_view_tag. */
public abstract class InterestBallViewTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView tagNameText;

    public InterestBallViewTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tagNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagNameText = tagNameText;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot true adds the inflated layout to root
     * when root is non-null.
     */
    @NonNull
    public static InterestBallViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.interest_ball_view_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
