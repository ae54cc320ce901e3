/*
 * Binds the record fragment layout inflated from LayoutIds.fragmentMyPackageRecord: a LinearLayout
 * root holding an ImageView, a ViewPager, a RelativeLayout and a RecyclerView. inflate builds the
 * tree and calls bind. bind resolves the four children by id and either returns a binding or
 * throws, naming the first id it could not find.
 */
package com.quararo.game.game_redpackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import resource.LayoutIds;
import app.resource.ResourceIds;

public final class FragmentMyPackageRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMyPackageRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ViewPager pager, @NonNull RelativeLayout layout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.image = image;
    this.pager = pager;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPackageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the fragment's root instead of
    // parent, so bind searches the right tree.
    View root = inflater.inflate(LayoutIds.fragmentMyPackageRecord, parent, false);
    // Attaching requires a non-null parent because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPackageRecordBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps to the error below with the id that was missing.
    int id;
    // Each lookup overwrites id before searching, so when the block is left early id names the
    // view that failed, and the lookups after it are skipped.
    missingId: {
      id = ResourceIds.widgetSlot13;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot32;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot46;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot74;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root class makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new FragmentMyPackageRecordBinding((LinearLayout) rootView, image, pager, layout,
          recyclerView);
    }
    // getResourceName maps the failed numeric id to its resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
