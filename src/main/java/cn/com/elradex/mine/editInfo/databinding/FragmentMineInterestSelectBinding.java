/*
 * Gives typed access to the interest selection screen's views and inflates its layout through the
 * data binding framework. The toolbar is held as a nested binding for an included layout. The
 * other fields are the views the concrete subclass locates and passes into the constructor.
 * Callers obtain an instance only through inflate, which casts the framework's result to this
 * type.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineInterestSelectBinding extends ViewDataBinding {

    @NonNull
    public final IncludeCommonToolbarBinding topBar;

    @NonNull
    public final UiKitEmptyDataView emptyDataView;

    @NonNull
    public final ViewPager interestListPager;

    @NonNull
    public final UikitLoading loadingView;

    @NonNull
    public final RecyclerView selectedList;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final RecyclerView typeList;

    /**
     * Stores the views the subclass hands over, in the same parameter order the subclass uses when
     * it reads its slot array.
     */
    public FragmentMineInterestSelectBinding(Object bindingComponent, View root, int localFieldCount, IncludeCommonToolbarBinding topBar,
            UiKitEmptyDataView emptyDataView, ViewPager interestListPager, UikitLoading loadingView, RelativeLayout selectedLayout,
            RecyclerView selectedList, TextView submitText, RecyclerView typeList) {
        // The base class is set up before any field is assigned, so the root and component are in
        // place for later rebinds.
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.emptyDataView = emptyDataView;
        this.interestListPager = interestListPager;
        this.loadingView = loadingView;
        this.selectedList = selectedList;
        this.submitText = submitText;
        this.typeList = typeList;
    }

    @NonNull
    public static FragmentMineInterestSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplies the default component from DataBindingUtil before delegating to the
        // four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineInterestSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Inflates the selection layout and binds it in one call; the root joins parent only when
        // attachToParent is true.
        return (FragmentMineInterestSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_interest_select,
                parent, attachToParent, component);
    }
}
