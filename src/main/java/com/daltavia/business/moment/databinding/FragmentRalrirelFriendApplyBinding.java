package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;


/**
 * Each instance of this class provides the ability to use fast reference to various [View] which
 * defined in [R.layout.fragment_ralrirel_friend_apply] layout file.
 */
public final class FragmentRalrirelFriendApplyBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view getRoot returns; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The [UiKitTabLayout] with id [R.id.tab_layout] in the
   * [R.layout.fragment_ralrirel_friend_apply] layout file.
   */
  @NonNull
  public final UiKitTabLayout tabLayout;

  /**
   * The [ViewPager] with id [R.id.view_pager] in the
   * [R.layout.fragment_ralrirel_friend_apply] layout file.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The [UiKitTitleBar] with id [R.id.ralrirel_friend_title_bar] in the
   * [R.layout.fragment_ralrirel_friend_apply] layout file.
   */
  @NonNull
  public final UiKitTitleBar titleBar;

  public FragmentRalrirelFriendApplyBinding(@NonNull LinearLayout rootView,
      @NonNull UiKitTabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }

  /**
   * Provide [content view][View] for [FragmentRalrirelFriendApplyBinding]
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of an inflated layout to a new [FragmentRalrirelFriendApplyBinding].
   * Throws a [NullPointerException] naming the first required view that is missing.
   */
  @NonNull
  public static FragmentRalrirelFriendApplyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves it
    // naming the first view that came back null; the lookup order below decides which view is
    // reported when several are absent.
    missingId: {
      id = R.id.tab_layout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ralrirel_friend_title_bar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new FragmentRalrirelFriendApplyBinding((LinearLayout) rootView, tabLayout, viewPager,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Use it to provide [view bindings][ViewBinding] for [FragmentRalrirelFriendApplyBinding]
   */
  @NonNull
  public static FragmentRalrirelFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout root rather than parent, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ralrirel_friend_apply, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
