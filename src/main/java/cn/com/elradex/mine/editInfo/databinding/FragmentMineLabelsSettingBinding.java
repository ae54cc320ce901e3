/*
 * Gives typed access to the fragment_mine_labels_setting layout: a toolbar, two included layouts,
 * a loading view, a RecyclerView of labels and a view named d1. Three of these are nested binding
 * objects rather than views. The three-argument inflate adds the default binding component, and
 * the four-argument one has ViewDataBinding inflate the layout and casts the result to this type.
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

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineLabelsSettingBinding
  extends ViewDataBinding
{
  @NonNull
  public final View d1;
  /**
   * A nested binding object for an included layout rather than a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final IncludeLoveTestBottomLayoutBinding includeLoveTestBottom;
  @NonNull
  public final IncludeLoveTestTopLayoutBinding includeLoveTestTop;
  @NonNull
  public final UikitLoading mineLoadingLl;
  @NonNull
  public final RecyclerView rvLabels;
  @NonNull
  public final IncludeCommonToolbarBinding topBar;
  
  /**
   * Parameters come in a different order from the fields: topBar first, then d1, the bottom and
   * top included bindings, the loading view and the list.
   */
  public FragmentMineLabelsSettingBinding(Object bindingComponent, View root, int localFieldCount, IncludeCommonToolbarBinding topBar, View d1, IncludeLoveTestBottomLayoutBinding includeLoveTestBottom, IncludeLoveTestTopLayoutBinding includeLoveTestTop, UikitLoading mineLoadingLl, RecyclerView rvLabels)
  {
    super(bindingComponent, root, localFieldCount);
    this.topBar = topBar;
    this.d1 = d1;
    this.includeLoveTestBottom = includeLoveTestBottom;
    this.includeLoveTestTop = includeLoveTestTop;
    this.mineLoadingLl = mineLoadingLl;
    this.rvLabels = rvLabels;
  }
  
  @NonNull
  public static FragmentMineLabelsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentMineLabelsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent)
  {
    // Passing attachToParent true adds the root to parent immediately; false leaves that step to
    // the caller.
    return (FragmentMineLabelsSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_labels_setting, parent, attachToParent, bindingComponent);
  }
}
