/*
 * Holds typed references to the fourteen views of R.layout.interest_ball_view_closed_info and
 * creates bindings for that layout. The static inflate methods go through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from the layout; both
 * use DataBindingUtil's default component. Every field is set once in the constructor, which
 * InterestBallViewClosedInfoBindingImpl calls with views looked up from the layout, so the
 * references stay fixed for the binding's life.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.bririrel.view.BallClosedInfoBackgroundView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.bririrel.R;

/** Data binding of R.layout.interest_ball_view_closed_info. */
public abstract class InterestBallViewClosedInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView textMore;

    @NonNull
    public final BallClosedInfoBackgroundView videoBackground;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final TextView textMatchCount;

    @NonNull
    public final TextView textLikeCount;

    @NonNull
    public final TextView textLiveTime;

    @NonNull
    public final TextView textAudienceCount;

    @NonNull
    public final TextView textMicCount;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final LinearLayout layoutLiveMatch;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final LinearLayout layoutLiveTime;

    /**
     * Stores each view as given. The subclass passes them in the order of its id slots 1 to 14,
     * and passes 0 for _localFieldCount, the number of observed fields, because the layout
     * observes nothing.
     */
    public InterestBallViewClosedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageClose
        , TextView textMore
        , BallClosedInfoBackgroundView videoBackground
        , ImageView imageAvatar
        , TextView textMatchCount
        , TextView textLikeCount
        , TextView textLiveTime
        , TextView textAudienceCount
        , TextView textMicCount
        , TextView textTitle
        , TextView textInfo
        , LinearLayout layoutLiveMatch
        , View viewDivider
        , LinearLayout layoutLiveTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageClose = imageClose;
        this.textMore = textMore;
        this.videoBackground = videoBackground;
        this.imageAvatar = imageAvatar;
        this.textMatchCount = textMatchCount;
        this.textLikeCount = textLikeCount;
        this.textLiveTime = textLiveTime;
        this.textAudienceCount = textAudienceCount;
        this.textMicCount = textMicCount;
        this.textTitle = textTitle;
        this.textInfo = textInfo;
        this.layoutLiveMatch = layoutLiveMatch;
        this.viewDivider = viewDivider;
        this.layoutLiveTime = layoutLiveTime;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters. With
     * attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    public static InterestBallViewClosedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.interest_ball_view_closed_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InterestBallViewClosedInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and its layout_ attributes
        // have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of an inflated interest_ball_view_closed_info layout, because the cast
     * assumes the base class returns a binding of this type.
     */
    public static InterestBallViewClosedInfoBinding bind(@NonNull View view) {
        return (InterestBallViewClosedInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.interest_ball_view_closed_info);
    }
}
