/*
 * Gives typed access to the interest-detail layout's views and inflates that layout through the
 * data binding framework. The concrete subclass it returns locates the views and passes them into
 * the constructor here.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public abstract class FragmentMineInterestDetailBinding extends ViewDataBinding {

    @NonNull
    public final UiKitEmptyDataView emptyDataView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView interestList;

    @NonNull
    public final UikitLoading loadingView;

    /**
     * Stores each view as handed over by the subclass; localFieldCount goes to the base class,
     * which tracks that many observable fields.
     */
    public FragmentMineInterestDetailBinding(Object bindingComponent, View root, int localFieldCount, UiKitEmptyDataView emptyDataView,
            RefreshLayout refreshLayout, RecyclerView interestList, UikitLoading loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyDataView = emptyDataView;
        this.refreshLayout = refreshLayout;
        this.interestList = interestList;
        this.loadingView = loadingView;
    }

    @NonNull
    public static FragmentMineInterestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Fills in the default component from DataBindingUtil so callers pass only inflater,
        // parent and attach flag.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineInterestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // The root is added to parent only when attachToParent is true, and the result is cast to
        // this type.
        return (FragmentMineInterestDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_interest_detail,
                parent, attachToParent, component);
    }
}
