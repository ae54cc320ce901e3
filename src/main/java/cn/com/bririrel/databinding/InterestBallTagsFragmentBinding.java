/*
 * Holds the FlexboxLayout of R.layout.interest_ball_tags_fragment and offers the usual ways to get
 * one: inflate a new view tree, with or without a parent, or bind a view that already exists. Each
 * of these passes the default binding component.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.bririrel.R;

/** Data binding of R.layout.interest_ball_tags_fragment. */
public abstract class InterestBallTagsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout flowLayout;

    public InterestBallTagsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout flowLayout
    ) {
        // _localFieldCount is how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
    }

    @NonNull
    public static InterestBallTagsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root.
        return inflateInternal(inflater, R.layout.interest_ball_tags_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InterestBallTagsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller adds the returned root view itself.
        return inflate(inflater, null, false);
    }

    public static InterestBallTagsFragmentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated interest_ball_tags_fragment layout.
        return (InterestBallTagsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.interest_ball_tags_fragment);
    }
}
