/*
 * Holds typed references to the child views of the moment_public_state_fragment_item layout: a
 * ConstraintLayout root with a circle view, a scrolling edit text, four image views, a loading
 * view, a recycler view, a relative layout, two text views and two dividers. Callers either call
 * inflate, which builds the layout and hands its root to bind, or call bind on a root that already
 * exists. bind resolves every child up front and throws if any one is absent, so a binding it
 * returns never holds a null field. All fields are final and set once in the constructor.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.publish.ui.publish.view.ScrollEditText;
import com.daltavia.core.uikit.view.UikitCircleView;
import com.daltavia.core.uikit.view.UiKitLoadingView;


public final class MomentPublicStateFragmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UikitCircleView circleView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ScrollEditText contentEditText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Stores each view as given, with no checks of its own; bind is the path that makes sure every
   * argument is non-null, so a direct caller must keep that rule itself.
   */
  public MomentPublicStateFragmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UikitCircleView circleView, @NonNull View backgroundView,
      @NonNull ScrollEditText contentEditText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.backgroundView = backgroundView;
    this.contentEditText = contentEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublicStateFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent's type without adding the view yet; the view is added below only when the caller
    // asks.
    View root = inflater.inflate(R.layout.moment_public_state_fragment_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a child still throws here even though
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MomentPublicStateFragmentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // still holds the view that was not found; reaching the return means all fourteen lookups
    // succeeded.
    missingId: {
      // findChildViewById searches beneath the root, not the root itself; the lookup order decides
      // which id is reported, so if both circleViewId and dividerBottomId are missing,
      // circleViewId is named.
      id = R.id.circleViewId;
      UikitCircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.backgroundViewId;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.contentEditTextId;
      ScrollEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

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

      id = R.id.loadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field names differ from the ids here: contentLayout is bound to stateContentLayoutId
      // and titleText to stateTitleTextId.
      id = R.id.stateContentLayoutId;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stateTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dividerTopId;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottomId;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new MomentPublicStateFragmentItemBinding((ConstraintLayout) rootView, circleView,
          backgroundView, contentEditText, firstImage, secondImage, thirdImage, fourthImage,
          loadingView, recyclerView, contentLayout, titleText, subtitleText, dividerTop,
          dividerBottom);
    }
    // Only reached through a break. getResourceName returns the full name in package:type/entry
    // form, so if fourthImageId is the first child absent, the message ends with that
    // package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
