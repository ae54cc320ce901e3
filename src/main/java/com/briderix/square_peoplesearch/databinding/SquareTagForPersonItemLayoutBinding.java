/*
 * Abstract data-binding class for one tag-for-person list item, exposing the root
 * ConstraintLayout, avatar, name and same-tag-count views. inflate uses the default binding
 * component and delegates to inflateInternal, which inflates square_tag_for_person_item_layout and
 * returns its binding.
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

import com.briderix.square_peoplesearch.R;

public abstract class SquareTagForPersonItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSameTagNum;

  /**
   * Unlike the fragment binding, this class keeps the root ConstraintLayout as a field, so the
   * concrete binding needs no field of its own for it.
   */
  public SquareTagForPersonItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView ivAvatar, TextView tvName,
      TextView tvSameTagNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSameTagNum = tvSameTagNum;
  }

  @NonNull
  public static SquareTagForPersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to inflateInternal with DataBindingUtil's default component.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareTagForPersonItemLayoutBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as for LayoutInflater: with attachToRoot false, the item is not
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.square_tag_for_person_item_layout, root, attachToRoot, component);
  }
}
