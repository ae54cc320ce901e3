/*
 * Gives typed access to the friend-apply screen's tab layout, view pager and title bar. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, and delegates
 * to bind, which resolves the three children and builds the instance.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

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
 * Binds the views of R.layout.moment_fragment_new_friend_apply. The root is a LinearLayout holding
 * the tab layout, view pager and title bar.
 */
public final class MomentFragmentNewFriendApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final UiKitTitleBar titleBar;

  public MomentFragmentNewFriendApplyBinding(@NonNull LinearLayout root,
      @NonNull UiKitTabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull UiKitTitleBar titleBar) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentFragmentNewFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts the root to LinearLayout, so the layout's top-level view must be a LinearLayout.
    // A different root type fails with ClassCastException only after all three lookups succeed.
    View root = inflater.inflate(R.layout.moment_fragment_new_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentNewFriendApplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tab layout, view pager, title bar and stop at the first absent one.
    // The thrown NullPointerException carries that view's resource name, read from the root's
    // resources.
    missingId: {
      id = R.id.tabLayout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new MomentFragmentNewFriendApplyBinding((LinearLayout) rootView, tabLayout, viewPager,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
