/*
 * Binds the guard_wall_fragment layout, whose root is a ConstraintLayout, to final fields. These
 * cover three frames, a content layout, a list with its refresh wrapper, and three texts. inflate
 * builds the tree and passes it to bind. bind resolves nine ids in sequence and throws on the
 * first one absent. Its three wall ids are the ones PrinoLiaFragmentBinding requires, and both
 * cast the root to ConstraintLayout, so a view that binds here also satisfies
 * PrinoLiaFragmentBinding.bind.
 */
package com.daltavia.business.gift.api.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


/**
 * Immutable after construction; every field refers to a view inside the tree rooted at rootView.
 */
public final class GuardWallFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The list view found by wallRecyclerView; it sits alongside refreshLayout, which is found by
   * its own separate id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A UiKitRefreshLayout, so the child with this id must be of that type.
   */
  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Receives the views in bind's order; three FrameLayout and three TextView parameters share
   * types, so a swapped argument would compile and bind the wrong view.
   */
  public GuardWallFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardWallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view joins the parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.guard_wall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardWallFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failing lookup after a break.
    int id;
    missingId: {
      id = R.id.guardFirstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      // Read through frameContainer, the id DialogExtSendGiftTaskBinding binds as frameLayout,
      // while the other two frames use guard-prefixed ids.
      id = R.id.frameContainer;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.guardThirdFrame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      // The field is named linearLayout here but reads wallContentLayout, the id
      // PrinoLiaFragmentBinding binds as contentLayout. The lookup order decides which id is
      // reported when several are missing.
      id = R.id.wallContentLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.wallRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wallRefreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.guardFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.guardSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.guardThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new GuardWallFragmentBinding((ConstraintLayout) rootView, firstFrame, secondFrame,
          thirdFrame, linearLayout, recyclerView, refreshLayout, firstText, secondText, thirdText);
    }
    // Looks up the resource name of the failed id so the exception message shows a readable
    // package:type/name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
