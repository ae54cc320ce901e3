/*
 * Binds the views of a list screen layout to typed fields: inflate creates the view tree, and bind
 * checks that every required child is present before building the object. bind stops at the first
 * missing required view and throws with its resource name. Otherwise it constructs the binding
 * with the root cast to ConstraintLayout, then sets searchLayout through a lookup that may yield
 * null. Several fields are filled from ids whose constant names differ from the field names.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * The required views are final and non-null by contract; searchLayout alone is non-final and may
 * be null.
 */
public final class FragmentFamilyMemberListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final LinearLayout onlineLayout;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final RecyclerView applyList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View searchLayout;

  /**
   * Assigns the views without any checks; bind is what guarantees they are present, and
   * searchLayout stays null until bind sets it.
   */
  public FragmentFamilyMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView clearImage, @NonNull ImageView filterImage,
      @NonNull LinearLayout onlineLayout, @NonNull LinearLayout rankLayout,
      @NonNull LinearLayout inviteLayout, @NonNull StateLinearLayout stateLayout,
      @NonNull RecyclerView memberList, @NonNull RecyclerView applyList,
      @NonNull TextView titleText, @NonNull TextView countText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearImage = clearImage;
    this.filterImage = filterImage;
    this.onlineLayout = onlineLayout;
    this.rankLayout = rankLayout;
    this.inviteLayout = inviteLayout;
    this.stateLayout = stateLayout;
    this.memberList = memberList;
    this.applyList = applyList;
    this.titleText = titleText;
    this.countText = countText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent because the root is added to it after
   * inflation; the view handed to bind is always the inflated root, never the parent.
   */
  @NonNull
  public static FragmentFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranoLorApiConstants.fragment_family_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the twelve required ids in field order. If searchInput and clearImage exist but
   * filterImage does not, the block is left with id holding filterImage's id, and the exception
   * names that resource.
   */
  @NonNull
  public static FragmentFamilyMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Left early with id set to the first view that is not found.
    missingId: {
      id = DranolorApiResourceIds.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.onlineLayout;
      LinearLayout onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }

      // rankLayout is filled from the memberListRankLayout id, so the field name and the id
      // constant are renamed separately. The same holds for memberList, titleText and countText
      // below.
      id = DranolorApiResourceIds.memberListRankLayout;
      LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.inviteLayout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      // A view under this id that is not a StateLinearLayout throws ClassCastException here
      // instead of being reported as missing.
      id = DranolorApiResourceIds.stateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.memberListRecycler;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.applyList;
      RecyclerView applyList = ViewBindings.findChildViewById(rootView, id);
      if (applyList == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.memberListTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.memberListCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast last, after all child checks, so a top element that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      FragmentFamilyMemberListBinding binding = new FragmentFamilyMemberListBinding((ConstraintLayout) rootView, searchInput,
          clearImage, filterImage, onlineLayout, rankLayout, inviteLayout, stateLayout, memberList,
          applyList, titleText, countText, emptyText);
      // findViewById returns null when the id is absent, so a layout without searchLayout still
      // binds.
      binding.searchLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.searchLayout);
      return binding;
    }
    // Reached only through a break, with id naming the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
