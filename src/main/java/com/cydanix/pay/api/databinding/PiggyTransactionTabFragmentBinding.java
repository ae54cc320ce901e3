/*
 * Binds the views of a tabbed screen layout: a FrameLayout container, a UiKitTabLayout, a
 * ConstraintLayout found under IdResources.viewPagerId, and a ViewPager. inflate creates the tree
 * and hands its root to bind. bind looks each view up in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names its id. When all four are found, they are
 * kept with the root in final fields that callers read directly.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitTabLayout;

import resources.IdResources;

public final class PiggyTransactionTabFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout viewPager;

  @NonNull
  public final ViewPager viewPager2;

  public PiggyTransactionTabFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull UiKitTabLayout tabLayout,
      @NonNull ConstraintLayout viewPager, @NonNull ViewPager viewPager2) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own top view, which bind casts to ConstraintLayout.
    return root;
  }

  @NonNull
  public static PiggyTransactionTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root rather than parent, and bind must receive
    // that root. parent still provides the layout params.
    View root = inflater.inflate(R.layout.piggy_transaction_tab_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiggyTransactionTabFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the container and tab layout are found but no view carries
    // IdResources.viewPagerId, id still holds that value when control reaches the throw.
    missingId: {
      id = R.id.fragmentContainerId;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayoutId;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Unlike the other three ids, this one comes from IdResources.
      id = IdResources.viewPagerId;
      // The generic lookup is cast to the variable's type on assignment. A view of another class
      // under this id therefore throws ClassCastException instead of breaking out of the block.
      ConstraintLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPager2Id;
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // wrong root type would be.
      return new PiggyTransactionTabFragmentBinding((ConstraintLayout) rootView, fragmentContainer,
          tabLayout, viewPager, viewPager2);
    }
    // The numeric id is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
