/*
 * Abstract binding for tab_square_fragment_layout; both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates that layout and asks the registered mappers for
 * the concrete binding.
 */
package com.briderix.square_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briderix.square_api.R;

public abstract class TabSquareFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Called by TabSquareFragmentLayoutBindingImpl with the FrameLayout and TextView taken from its
   * bindings array.
   */
  public TabSquareFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flayotSquare, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabSquareFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabSquareFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the mapper returning a TabSquareFragmentLayoutBinding for this layout;
    // this module's DataBinderMapperImpl does so only when the inflated root carries the expected
    // layout tag.
    return (TabSquareFragmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_square_fragment_layout, root,
        attachToRoot, component);
  }
}
