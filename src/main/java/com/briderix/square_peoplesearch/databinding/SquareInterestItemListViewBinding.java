package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The type Square interest item list view binding.
 */
public abstract class SquareInterestItemListViewBinding extends ViewDataBinding {
  /**
   * The Root.
   */

  @NonNull
 public final ConstraintLayout root;

  /**
   * The Icon.
   */

  @NonNull
 public final ImageView icon;

  /**
   * The Name.
   */

  @NonNull
 public final TextView name;

  /**
   * Instantiates a new Square interest item list view binding.
   *
   * @param _bindingComponent  the  binding component
   * @param _root              the  root
   * @param _localFieldCount   the  local field count
   * @param root               the root
   * @param interestListItemContentFl the interest list item content fl
   * @param icon               the icon
   * @param name               the name
   */
  public SquareInterestItemListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, FrameLayout interestListItemContentFl,
      ImageView icon, TextView name) {
    // _root is the layout root handed to the superclass. The root field is a separate argument,
    // which the Impl fills from bindings slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.name = name;
  }

  /**
   * Inflate square interest item list view binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the square interest item list view binding
   */
  @NonNull
  public static SquareInterestItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it forwards to the overload below, so both share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate square interest item list view binding.
   *
   * @param inflater        the inflater
   * @param root            the root
   * @param attachToRoot    the attach to root
   * @param bindingComponent the  binding component
   * @return the square interest item list view binding
   */
  @NonNull
  @Deprecated
  public static SquareInterestItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only while square_interest_item_list_view is bound to this type. Any other
    // binding class fails here with ClassCastException.
    return (SquareInterestItemListViewBinding) ViewDataBinding.inflateInternal(inflater, com.briderix.square_peoplesearch.R.layout.square_interest_item_list_view, root, attachToRoot, bindingComponent);
  }
}
