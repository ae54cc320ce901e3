/*
 * Gives typed access to the tab conversation layout: four ImageViews, a UiKitTabLayout and a
 * ViewPager under a ConstraintLayout root. inflate builds R.layout.msg_fragment_tab_conversation
 * and passes the root to bind, which looks up the six children by id and hands them to the
 * constructor. Fields are final and set once.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitTabLayout;


public final class MsgFragmentTabConversationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * Held as separate fields; nothing in this class links the tab layout to the pager, so any
   * pairing between them is up to the caller.
   */
  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public MsgFragmentTabConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull UiKitTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first child not found. With the four images present but tabConversationTabs
   * absent, id holds R.id.tabConversationTabs at the break, the exception names it, and the pager
   * is never searched.
   */
  @NonNull
  public static MsgFragmentTabConversationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.tabConversationFirstIcon;
      // Null means no view under rootView has this id. A view of another class with the id fails
      // the assignment cast with ClassCastException instead.
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.tabConversationSecondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.tabConversationThirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.tabConversationFourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.tabConversationTabs;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabConversationPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root type throws ClassCastException here after all
      // six lookups have succeeded.
      return new MsgFragmentTabConversationBinding((ConstraintLayout) rootView, firstIcon,
          secondIcon, thirdIcon, fourthIcon, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MsgFragmentTabConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.msg_fragment_tab_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
