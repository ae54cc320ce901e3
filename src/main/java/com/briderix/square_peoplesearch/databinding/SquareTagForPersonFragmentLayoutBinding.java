/*
 * Abstract data-binding class for the tag-for-person fragment layout. It holds the detail bar,
 * list, refresh, loading, empty-state and tag views as final fields and offers static inflate
 * entry points. Subclasses pass the views to the constructor, and inflate goes through
 * inflateInternal with the default binding component.
 */
package com.briderix.square_peoplesearch.databinding;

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

import com.briderix.square_peoplesearch.R;
import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public abstract class SquareTagForPersonFragmentLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView detailBarBackIv;

  @NonNull
  public final TextView detailBarTitleTv;
  @NonNull
  public final UiKitEmptyDataView emptyDataView;

  @NonNull
  public final RefreshLayout interestListRl;

  @NonNull
  public final RecyclerView interestListRv;

  @NonNull
  public final UikitLoading loadingLl;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final com.daltavia.core.uikit.view.stateview.StateTextView tvAddTag;

  @NonNull
  public final com.daltavia.core.uikit.view.stateview.StateTextView tvHasTag;

  /**
   * Takes the views in the order the concrete binding passes them; detailBarFl is accepted but not
   * kept in any field.
   */
  public SquareTagForPersonFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView detailBarBackIv, ConstraintLayout detailBarFl,
      TextView detailBarTitleTv,
      UiKitEmptyDataView emptyDataView,
      RefreshLayout interestListRl,
      RecyclerView interestListRv,
      UikitLoading loadingLl, ImageView ivTag,
      com.daltavia.core.uikit.view.stateview.StateTextView tvAddTag,
      com.daltavia.core.uikit.view.stateview.StateTextView tvHasTag) {
    // _localFieldCount is the number of observed local fields, and the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBarBackIv = detailBarBackIv;
    this.detailBarTitleTv = detailBarTitleTv;
    this.emptyDataView = emptyDataView;
    this.interestListRl = interestListRl;
    this.interestListRv = interestListRv;
    this.loadingLl = loadingLl;
    this.ivTag = ivTag;
    this.tvAddTag = tvAddTag;
    this.tvHasTag = tvHasTag;
  }

  @NonNull
  public static SquareTagForPersonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateInternal with DataBindingUtil's default component.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareTagForPersonFragmentLayoutBinding inflateInternal(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates square_tag_for_person_fragment_layout under root, attaching it only when
    // attachToRoot is true, and returns its binding; component is passed on for that binding to
    // use.
    return ViewDataBinding.inflateInternal(inflater, R.layout.square_tag_for_person_fragment_layout, root, attachToRoot,
        component);
  }
}
