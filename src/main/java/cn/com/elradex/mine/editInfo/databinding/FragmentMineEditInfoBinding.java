/*
 * Declares typed handles to the edit-info fragment's views and the static entry points that
 * inflate its layout. Callers use inflate, which passes the layout resource to the data binding
 * framework and casts the result to this type. The concrete subclass locates each view and feeds
 * it into the constructor here. After that, the lists, texts, loading view and included
 * sub-bindings are reached through these fields instead of id lookups.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.databinding.UikitIncludeUserIdLayoutBinding;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineEditInfoBinding extends ViewDataBinding {

    /**
     * Nested binding for the included toolbar layout, so its inner views are reached through this
     * object rather than as a plain view.
     */
    @NonNull
    public final IncludeCommonToolbarBinding topBar;

    @NonNull
    public final ConstraintLayout declarationOfLoveLayout;

    @NonNull
    public final View divider;

    /**
     * Nested binding wrapping the included user-id layout, built from that include's root view.
     */
    @NonNull
    public final UikitIncludeUserIdLayoutBinding copyIdLayout;

    @NonNull
    public final ImageView showAllArrow;

    @NonNull
    public final UikitLoading loadingView;

    @NonNull
    public final RecyclerView baseInfoList;

    @NonNull
    public final RecyclerView certificationList;

    @NonNull
    public final RecyclerView interestLabelsList;

    @NonNull
    public final RecyclerView photosList;

    @NonNull
    public final TextView certificationDesText;

    @NonNull
    public final TextView declarationContentText;

    @NonNull
    public final TextView interestLabelsTitleText;

    @NonNull
    public final TextView noPassText;

    @NonNull
    public final TextView showAllText;

    /**
     * Receives every located view in the order the subclass passes them and keeps fifteen as final
     * fields. localFieldCount is the number of observable fields the binding tracks.
     */
    public FragmentMineEditInfoBinding(Object bindingComponent, View root, int localFieldCount, IncludeCommonToolbarBinding topBar,
            ConstraintLayout baseInfoLayout, ConstraintLayout certificationLayout, ConstraintLayout declarationOfLoveLayout,
            ConstraintLayout interestLabelsLayout, View divider, UikitIncludeUserIdLayoutBinding copyIdLayout, ImageView showAllArrow,
            UikitLoading loadingView, RecyclerView baseInfoList, RecyclerView certificationList, RecyclerView interestLabelsList,
            RecyclerView photosList, ImageView arrowImage, TextView baseInfoStar, TextView baseInfoSubTitle, TextView baseInfoTitle,
            TextView certificationDesText, TextView certificationTitle, TextView declarationContentText, TextView declarationSubTitle,
            TextView declarationTitle, TextView interestLabelsTitleText, TextView noPassText, TextView showAllText) {
        // The base class must be set up first because it stores the root and the component that
        // the later rebind calls rely on.
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.declarationOfLoveLayout = declarationOfLoveLayout;
        this.divider = divider;
        this.copyIdLayout = copyIdLayout;
        this.showAllArrow = showAllArrow;
        this.loadingView = loadingView;
        this.baseInfoList = baseInfoList;
        this.certificationList = certificationList;
        this.interestLabelsList = interestLabelsList;
        this.photosList = photosList;
        this.certificationDesText = certificationDesText;
        this.declarationContentText = declarationContentText;
        this.interestLabelsTitleText = interestLabelsTitleText;
        this.noPassText = noPassText;
        this.showAllText = showAllText;
    }

    /**
     * Supplies the default binding component registered on DataBindingUtil and then delegates to
     * the four-argument overload. When attachToParent is true, the inflated root is added to
     * parent.
     */
    @NonNull
    public static FragmentMineEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // inflateInternal inflates the layout resource and binds it in one step; the cast relies
        // on the binding built for this layout extending this class.
        return (FragmentMineEditInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_edit_info, parent,
                attachToParent, component);
    }
}
