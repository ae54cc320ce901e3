/*
 * Abstract data binding for the floating video layout, holding its base frame and avatar pager.
 * The static inflate and bind methods go through the data-binding library with its default
 * component, which creates the concrete binding for this layout.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.lview_video_float. */
public abstract class LviewVideoFloatBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout baseLayout;

    @NonNull
    public final ViewPager avatarViewPager;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the implementation
     * shown passes 0.
     */
    public LviewVideoFloatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout baseLayout
        , ViewPager avatarViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLayout = baseLayout;
        this.avatarViewPager = avatarViewPager;
    }

    @NonNull
    public static LviewVideoFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.lview_video_float, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LviewVideoFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LviewVideoFloatBinding bind(@NonNull View view) {
        // The cast holds only if the view was inflated from lview_video_float; unlike inflate,
        // this method is not marked NonNull.
        return (LviewVideoFloatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lview_video_float);
    }
}
