/*
 * Keeps the top and bottom background ImageViews of R.layout.interest_ball_view_closed_background.
 * It offers two inflate entry points and one bind entry point, each of which goes through the
 * default binding component.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.bririrel.R;

/** Data binding of R.layout.interest_ball_view_closed_background. */
public abstract class InterestBallViewClosedBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ballClosedTopBg;

    @NonNull
    public final ImageView ballClosedBottomBg;

    public InterestBallViewClosedBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ballClosedTopBg
        , ImageView ballClosedBottomBg
    ) {
        // The subclass decides _localFieldCount, which is how many observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ballClosedTopBg = ballClosedTopBg;
        this.ballClosedBottomBg = ballClosedBottomBg;
    }

    @NonNull
    public static InterestBallViewClosedBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout params and the tree stays detached.
        return inflateInternal(inflater, R.layout.interest_ball_view_closed_background, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InterestBallViewClosedBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    public static InterestBallViewClosedBackgroundBinding bind(@NonNull View view) {
        // The view must be the root of an inflated interest_ball_view_closed_background layout.
        return (InterestBallViewClosedBackgroundBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.interest_ball_view_closed_background);
    }
}
