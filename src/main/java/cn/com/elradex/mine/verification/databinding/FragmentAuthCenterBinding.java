/*
 * Declares the typed handle to the auth-center screen's views: final view and include-binding
 * references set once in the constructor, plus static factories that inflate fragment_auth_center.
 * inflate passes the default data-binding component to inflateWithComponent, which has
 * ViewDataBinding.inflateInternal inflate the layout and build the concrete binding the library
 * maps to it. Callers then read the public fields.
 */
package cn.com.elradex.mine.verification.databinding;

import cn.com.elradex.mine.verification.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentAuthCenterBinding extends ViewDataBinding {
    @NonNull
    public final MineIncludeAuthImgLayoutBinding authImgLayout;

    @NonNull
    public final TextView avatarStatus;

    @NonNull
    public final View avatarEntrance;

    @NonNull
    public final UiKitEmptyDataView emptyDataView;

    @NonNull
    public final UikitLoading loadingView;

    @NonNull
    public final TextView nameStatus;

    @NonNull
    public final View nameEntrance;

    @NonNull
    public final TextView privacyPolicyDes;

    @NonNull
    public final IncludeCommonToolbarBinding toolbar;

    @NonNull
    public final View whiteMask;

    /**
     * Fields take arguments by position. authImgLayout takes the second include binding, not the
     * first. avatarStatus, nameStatus and privacyPolicyDes take the second, fifth and seventh
     * TextView. avatarEntrance and nameEntrance take the last two Views. A caller that shifts any
     * argument moves a view into the wrong field.
     */
    public FragmentAuthCenterBinding(Object obj, View view, int i, UiKitEmptyDataView uiKitEmptyDataView, MineIncludeAuthImgLayoutBinding include_auth_img_layout2, MineIncludeAuthImgLayoutBinding mineIncludeAuthImgLayoutBinding, View view2, UikitLoading uikitLoading, IncludeCommonToolbarBinding includeCommonToolbarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view3, View view4) {
        super(obj, view, i);
        this.emptyDataView = uiKitEmptyDataView;
        this.authImgLayout = mineIncludeAuthImgLayoutBinding;
        this.whiteMask = view2;
        this.loadingView = uikitLoading;
        this.toolbar = includeCommonToolbarBinding;
        this.avatarStatus = textView2;
        this.nameStatus = textView5;
        this.privacyPolicyDes = textView7;
        this.avatarEntrance = view3;
        this.nameEntrance = view4;
    }

    @NonNull
    public static FragmentAuthCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthCenterBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object obj) {
        // obj is passed on as the DataBindingComponent, and the cast holds only while the library
        // maps this layout to a subclass of this type.
        return (FragmentAuthCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_center, container, attachToParent, obj);
    }
}
