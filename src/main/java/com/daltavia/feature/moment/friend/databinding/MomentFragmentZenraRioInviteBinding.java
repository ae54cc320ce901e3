/*
 * Collects twenty-two child views plus the CoordinatorLayout root of one layout into final fields,
 * so callers reach them without repeated lookups. inflate builds the tree detached, optionally
 * adds it to the parent, and passes it to bind. bind searches each id in a fixed sequence and
 * constructs the holder only once every lookup has succeeded. A failed lookup ends the search and
 * raises a NullPointerException that names the resource, so a partly filled instance is never
 * returned.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class MomentFragmentZenraRioInviteBinding implements ViewBinding {
  /**
   * The layout root itself; bind takes it from the passed view by cast rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final StateConstraintLayout stateContentLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  /**
   * Stores each argument without checks; the NonNull marks hold because bind calls this only after
   * every lookup found its view.
   */
  public MomentFragmentZenraRioInviteBinding(@NonNull CoordinatorLayout coordinatorRoot,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull StateConstraintLayout stateContentLayout,
      @NonNull LinearLayout fourthLinearLayout, @NonNull RelativeLayout relativeContainer,
      @NonNull UiKitTabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView) {
    this.coordinatorRoot = coordinatorRoot;
    this.collapsingToolbar = collapsingToolbar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.stateContentLayout = stateContentLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.relativeContainer = relativeContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view given to bind, so this is the one to add to or remove from a parent.
    return coordinatorRoot;
  }

  @NonNull
  public static MomentFragmentZenraRioInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but returns the new root rather than the parent,
    // so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.moment_fragment_zenra_rio_invite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Adding comes before bind, so
      // if bind then throws, the inflated tree remains inside parent.
      parent.addView(root);
    }
    // bind performs all lookups, so inflate and a direct bind call on an existing view produce the
    // same kind of holder.
    return bind(root);
  }

  @NonNull
  public static MomentFragmentZenraRioInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup below sets id first and breaks on null. Leaving the block early therefore means
    // id names the first absent view; reaching the return means all twenty-two were found.
    missingId: {
      id = R.id.collapsingToolbarId;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each step break out of the block.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // If, say, the third image is absent, the block exits with id equal to thirdImageId and the
      // two images already found are dropped.
      id = R.id.firstImageId;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImageId;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImageId;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImageId;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImageId;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // The four linear layouts are not checked in a row: the state layout falls between the third
      // and fourth. Order matters only for which id an error reports; with both
      // stateContentLayoutId and tabLayoutId absent, the message names stateContentLayoutId.
      id = R.id.firstLinearLayoutId;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondLinearLayoutId;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.thirdLinearLayoutId;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.stateContentLayoutId;
      StateConstraintLayout stateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateContentLayout == null) {
        break missingId;
      }

      id = R.id.fourthLinearLayoutId;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = R.id.relativeContainerId;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.tabLayoutId;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerId;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.titleBarId;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The seven text views share one type, so a swapped id would still pass the null check and
      // bind the wrong view without error.
      id = R.id.firstTextViewId;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextViewId;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextViewId;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextViewId;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifthTextViewId;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixthTextViewId;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.seventhTextViewId;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root. Arguments must follow the constructor's
      // parameter order; neighbours of the same type, such as the text views, would still compile
      // if swapped but would land in the wrong fields.
      return new MomentFragmentZenraRioInviteBinding((CoordinatorLayout) rootView,
          collapsingToolbar, firstImage, secondImage, thirdImage, fourthImage, fifthImage,
          firstLinearLayout, secondLinearLayout, thirdLinearLayout, stateContentLayout,
          fourthLinearLayout, relativeContainer, tabLayout, viewPager, titleBar, firstTextView,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          seventhTextView);
    }
    // Reached only through a break, so id always holds a view id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
