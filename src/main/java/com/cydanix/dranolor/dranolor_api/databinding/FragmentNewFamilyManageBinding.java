/*
 * Binds the views of one inflated layout to typed final fields, so callers reach each child
 * without repeated lookups. inflate builds the view tree from a layout resource and hands the root
 * to bind, and bind can also be used alone on a tree that already exists. bind looks up
 * twenty-three children by constant ids in a fixed order and builds the binding only if every one
 * is found. Otherwise it throws, naming the first id that was absent. The fields are set once in
 * the constructor, so a binding stays tied to the tree it was built from.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Instances come from inflate or bind. The public constructor does no lookup or checking of its
 * own, so a direct caller must pass views that really belong to the same tree.
 */
public final class FragmentNewFamilyManageBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final View footerView;

  @NonNull
  public final View footerDividerView;

  /**
   * Only stores each argument in the field of the same name. Many parameters share the type
   * TextView, so the argument order in bind must match this list exactly; a swap would still
   * compile and would leave fields pointing at the wrong labels.
   */
  public FragmentNewFamilyManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull StateLinearLayout stateLayout,
      @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
      @NonNull View dividerView, @NonNull UiKitTitleBar titleBar,
      @NonNull StateTextView actionText, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText,
      @NonNull TextView ninthText, @NonNull TextView tenthText, @NonNull View footerView,
      @NonNull View footerDividerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.stateLayout = stateLayout;
    this.frameLayout = frameLayout;
    this.avatarImage = avatarImage;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.titleBar = titleBar;
    this.actionText = actionText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.footerView = footerView;
    this.footerDividerView = footerDividerView;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root field directly, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentNewFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params and does not attach
    // the view. Attaching is left to the explicit addView below, so it happens at most once.
    View root = inflater.inflate(DranolorApiResourceIds.fragmentNewFamilyManageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when a parent was given, the returned fields point
    // into the tree that now sits under that parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when any required view is absent, so
   * callers never receive a partly filled binding.
   */
  @NonNull
  public static FragmentNewFamilyManageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the error path can name it.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and reaching the return
    // means all lookups succeeded. Example: if the card view is found but the state layout is not,
    // id equals familyStateLayoutId when control leaves the block, and that name goes into the
    // message.
    missingId: {
      id = DranoLorApiConstants.familyCardViewId;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // local's type on assignment, so a view of a different class under this id throws
      // ClassCastException instead of taking the missing-view path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyStateLayoutId;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyFrameLayoutId;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyAvatarImageId;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyPrimaryImageId;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familySecondaryImageId;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyListContainerId;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyRecyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyDividerViewId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyTitleBarId;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyActionTextId;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familySecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyThirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyFourthTextId;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyFifthTextId;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familySixthTextId;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familySeventhTextId;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyEighthTextId;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyNinthTextId;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyTenthTextId;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyFooterViewId;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.familyFooterDividerViewId;
      View footerDividerView = ViewBindings.findChildViewById(rootView, id);
      if (footerDividerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child lookup has passed.
      return new FragmentNewFamilyManageBinding((ConstraintLayout) rootView, cardView, stateLayout,
          frameLayout, avatarImage, primaryImage, secondaryImage, listContainer, recyclerView,
          dividerView, titleBar, actionText, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, footerView,
          footerDividerView);
    }
    // Converts the numeric id that failed into its resource name, using the resources reachable
    // from rootView, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout that has drifted from these id constants is caught at
    // once, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
