/*
 * Binds the views of a recharge screen layout: two images, a RecyclerView and a ViewPager. inflate
 * creates the tree and passes its root to bind. bind looks the four views up in a fixed order and
 * keeps them, with the root, in final fields, or throws a NullPointerException naming the first id
 * it cannot find. Callers then read these fields rather than searching the tree themselves.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import resources.IdResources;

public final class RechargeFragmentBinding implements ViewBinding {
  /**
   * The layout's own top view, which getRoot returns. bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager rechargeViewPager;

  public RechargeFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView bannerImage,
      @NonNull ImageView topImage, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager rechargeViewPager) {
    this.root = root;
    this.bannerImage = bannerImage;
    this.topImage = topImage;
    this.recyclerView = recyclerView;
    this.rechargeViewPager = rechargeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, which bind requires, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.recharge_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // bannerImage is checked first, so a layout lacking both images reports
    // IdResources.bannerImageId and never reaches the top image's id.
    missingId: {
      // Two of the four ids, this one and the ViewPager's, come from IdResources. The other two
      // come from R.id.
      id = IdResources.bannerImageId;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.topImageId;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewId;
      // Each generic lookup is cast to its variable's type, so a view of the wrong class under an
      // id throws ClassCastException rather than breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdResources.rechargeViewPagerId;
      ViewPager rechargeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rechargeViewPager == null) {
        break missingId;
      }

      // Reached only with all four views found. The root is cast here, so a root that is not a
      // ConstraintLayout fails after the lookups rather than before.
      return new RechargeFragmentBinding((ConstraintLayout) rootView, bannerImage, topImage,
          recyclerView, rechargeViewPager);
    }
    // getResourceName turns the id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
