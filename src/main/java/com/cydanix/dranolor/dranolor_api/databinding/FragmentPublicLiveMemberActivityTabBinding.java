/*
 * Binds the member-activity tab page layout
 * DranolorApiResourceIds.fragment_public_live_member_activity_tab, whose children are a uikit tab
 * layout, a uikit title bar and a ViewPager. inflate creates the tree, and bind looks up the three
 * children by DranoLorApiConstants ids in that order. It builds the binding only when all three
 * exist. Nothing here connects the tab layout to the pager; both are only exposed as fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;

/** Binding for public live member activity tab page */
public final class FragmentPublicLiveMemberActivityTabBinding implements ViewBinding {
  
  /**
   * getRoot returns this field. bind requires the incoming view to be a ConstraintLayout for its
   * cast.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final UiKitTabLayout tabLayout;
  @NonNull
  public final UiKitTitleBar titleBar;
  /**
   * The layout must declare this class under member_activity_view_pager, or the typed lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  public FragmentPublicLiveMemberActivityTabBinding(@NonNull ConstraintLayout root,
      @NonNull UiKitTabLayout tabLayout, @NonNull UiKitTitleBar titleBar,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPublicLiveMemberActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root. Attaching, if asked for, happens
    // next and needs a non-null parent.
    View view = inflater.inflate(DranolorApiResourceIds.fragment_public_live_member_activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentPublicLiveMemberActivityTabBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. If the tab layout is found but member_activity_title_bar is
    // not, the exception names member_activity_title_bar.
    int id = DranoLorApiConstants.member_activity_tab_layout;
    UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout != null) {
      id = DranoLorApiConstants.member_activity_title_bar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar != null) {
        id = DranoLorApiConstants.member_activity_view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
          // Reached only when all three children were found.
          return new FragmentPublicLiveMemberActivityTabBinding((ConstraintLayout) rootView,
              tabLayout, titleBar, viewPager);
        }
      }
    }
    // Converts the failed id to its resource name for the error message.
    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }
}
