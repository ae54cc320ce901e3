package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The type Square interest item type view binding.
 */
public abstract class SquareInterestItemTypeViewBinding extends ViewDataBinding {
  /**
   * The Icon.
   */

  @NonNull
 public final ImageView icon;

  /**
   * The Base.
   */

  @NonNull
 public final LinearLayout base;

  /**
   * The Left block.
   */

  @NonNull
 public final View leftBlock;

  /**
   * The Right block.
   */

  @NonNull
 public final View rightBlock;

  /**
   * The Name.
   */

  @NonNull
 public final TextView name;

  /**
   * Instantiates a new Square interest item type view binding.
   *
   * @param _bindingComponent  the  binding component
   * @param _root              the  root
   * @param _localFieldCount   the  local field count
   * @param icon               the icon
   * @param base               the base
   * @param leftBlock          the left block
   * @param rightBlock         the right block
   * @param name               the name
   */
  public SquareInterestItemTypeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout base, View leftBlock, View rightBlock,
      TextView name) {
    // The argument order is icon, base, leftBlock, rightBlock, name. The Impl takes these from
    // bindings slots 3, 2, 1, 5 and 4, not in slot order.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.base = base;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
    this.name = name;
  }

  /**
   * Inflate square interest item type view binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the square interest item type view binding
   */
  @NonNull
  public static SquareInterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it forwards to the overload below, so both share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate square interest item type view binding.
   *
   * @param inflater        the inflater
   * @param root            the root
   * @param attachToRoot    the attach to root
   * @param bindingComponent the  binding component
   * @return the square interest item type view binding
   */
  @NonNull
  @Deprecated
  public static SquareInterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only while square_interest_item_type_view is bound to this type. Any other
    // binding class fails with ClassCastException.
    return (SquareInterestItemTypeViewBinding) ViewDataBinding.inflateInternal(inflater, com.briderix.square_peoplesearch.R.layout.square_interest_item_type_view, root, attachToRoot, bindingComponent);
  }
}
