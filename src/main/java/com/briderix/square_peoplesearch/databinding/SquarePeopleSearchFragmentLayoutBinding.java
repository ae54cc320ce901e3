package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

/**
 * The type Square people search fragment layout binding.
 */
public abstract class SquarePeopleSearchFragmentLayoutBinding extends ViewDataBinding {
  /**
   * The Empty data view.
   */

  @NonNull
 public final UiKitEmptyDataView emptyDataView;

  /**
   * The Loading view.
   */

  @NonNull
 public final UikitLoading loadingView;

  /**
   * The Interest type list.
   */

  @NonNull
 public final RecyclerView interestTypeList;

  /**
   * The Interest list pager.
   */

  @NonNull
 public final ViewPager interestListPager;

  /**
   * Instantiates a new Square people search fragment layout binding.
   *
   * @param _bindingComponent   the  binding component
   * @param _root               the  root
   * @param _localFieldCount    the  local field count
   * @param emptyDataView       the empty data view
   * @param loadingView         the loading view
   * @param interestTypeList    the interest type list
   * @param squareTitle         the square title
   * @param interestListPager   the interest list pager
   */
  public SquarePeopleSearchFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitEmptyDataView emptyDataView, UikitLoading loadingView,
      RecyclerView interestTypeList, TextView squareTitle, ViewPager interestListPager) {
    // The four exposed views come from bindings slots 4, 5, 2 and 3 in the Impl. The slot-1 title
    // view is passed as squareTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDataView = emptyDataView;
    this.loadingView = loadingView;
    this.interestTypeList = interestTypeList;
    this.interestListPager = interestListPager;
  }

  /**
   * Inflate square people search fragment layout binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the square people search fragment layout binding
   */
  @NonNull
  public static SquarePeopleSearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it forwards to the overload below, so both share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate square people search fragment layout binding.
   *
   * @param inflater        the inflater
   * @param root            the root
   * @param attachToRoot    the attach to root
   * @param bindingComponent the  binding component
   * @return the square people search fragment layout binding
   */
  @NonNull
  @Deprecated
  public static SquarePeopleSearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only while square_people_search_fragment_layout is bound to this type. Any
    // other binding class fails with ClassCastException.
    return (SquarePeopleSearchFragmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.briderix.square_peoplesearch.R.layout.square_people_search_fragment_layout, root, attachToRoot, bindingComponent);
  }
}
