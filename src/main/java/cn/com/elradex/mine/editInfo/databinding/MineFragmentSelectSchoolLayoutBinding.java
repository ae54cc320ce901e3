/*
 * Declares typed references for the school selection screen: an included toolbar binding, a search
 * box, an empty-state view, a loading view and the school list. inflate uses the default component
 * and delegates to inflateWithComponent, which inflates mine_fragment_select_school_layout.
 * Subclasses supply every view through the constructor.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.editInfo.R;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class MineFragmentSelectSchoolLayoutBinding extends ViewDataBinding {

    /**
     * MineSelectSchoolTopBar is a nested binding object for the included toolbar, not a View, so
     * the toolbar's own views are reached through it.
     */
    @NonNull
    public final IncludeCommonToolbarBinding MineSelectSchoolTopBar;
    @NonNull
    public final EditText etSchoolSearch;
    @NonNull
    public final UiKitEmptyDataView interestEmptyDataLl;
    @NonNull
    public final UikitLoading loadingView;
    @NonNull
    public final RecyclerView rvSchool;

    /**
     * Fields are filled from the toolbar binding, EditText, empty view, loading view and
     * RecyclerView arguments, in that order.
     */
    public MineFragmentSelectSchoolLayoutBinding(Object component, View view, int i, IncludeCommonToolbarBinding includeCommonToolbarBinding, EditText editText, UiKitEmptyDataView uiKitEmptyDataView, UikitLoading uikitLoading, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(component, view, i);
        this.MineSelectSchoolTopBar = includeCommonToolbarBinding;
        this.etSchoolSearch = editText;
        this.interestEmptyDataLl = uiKitEmptyDataView;
        this.loadingView = uikitLoading;
        this.rvSchool = recyclerView;
    }

    @NonNull
    public static MineFragmentSelectSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static MineFragmentSelectSchoolLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding matched to the inflated layout, typed here as this
        // class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment_select_school_layout, root, attachToRoot, component);
    }
}
