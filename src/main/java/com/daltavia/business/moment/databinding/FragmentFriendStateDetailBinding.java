package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.business.moment.view.CircleDotIndicatorView;


/**
 * Each instance of this class provides the ability to use fast reference to various [View] which
 * defined in [R.layout.fragment_friend_state_detail] layout file.
 */
public final class FragmentFriendStateDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The [ImageView] with id [R.id.image_view] in the
   * [R.layout.fragment_friend_state_detail] layout file.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The [CircleDotIndicatorView] with id [R.id.indicator_view] in the
   * [R.layout.fragment_friend_state_detail] layout file.
   */
  @NonNull
  public final CircleDotIndicatorView indicatorView;

  /**
   * The [ViewPager2] with id [R.id.view_pager2] in the
   * [R.layout.fragment_friend_state_detail] layout file.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public FragmentFriendStateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CircleDotIndicatorView indicatorView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  /**
   * Provide [content view][View] for [FragmentFriendStateDetailBinding]
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of an inflated layout to a new [FragmentFriendStateDetailBinding].
   * Throws a [NullPointerException] naming the first required view that is missing.
   */
  @NonNull
  public static FragmentFriendStateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view;
    // changing the lookup order changes which id is reported.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      CircleDotIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The viewPager field is bound from the view_pager2 id.
      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all three children exist; a root of another type fails this cast with
      // ClassCastException.
      return new FragmentFriendStateDetailBinding((ConstraintLayout) rootView, imageView,
          indicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Use it to provide [view bindings][ViewBinding] for [FragmentFriendStateDetailBinding]
   */
  @NonNull
  public static FragmentFriendStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_friend_state_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
