/*
 * Gives typed access to the cover image, control layout, loading and refresh views, list, progress
 * layout and two text views of the fragment_my_music_play layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind looks up each child by an id from
 * DranoLorApiConstants, several of which this file shares with the other bindings under different
 * field names. Only when all eight are found does it build the holder; otherwise it throws for the
 * first id that was missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public final class FragmentMyMusicPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  /**
   * Assigns the references unchecked; bind is what ensures each one was found.
   */
  public FragmentMyMusicPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull LinearLayout controlLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout progressLayout, @NonNull TextView titleText,
      @NonNull TextView artistText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.controlLayout = controlLayout;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.progressLayout = progressLayout;
    this.titleText = titleText;
    this.artistText = artistText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root; with attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(DranolorApiResourceIds.fragment_my_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id here, so a break leaves id at the view that was missing.
    missingId: {
      id = DranoLorApiConstants.coverImageId;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // controlLayout is found through infoContainerId, the id FragmentMyMusicInfoBinding uses for
      // its infoContainer.
      id = DranoLorApiConstants.infoContainerId;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.loadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.refreshLayoutId;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // progressLayout is found through detailLayoutId, the id the info and menu bindings use for
      // detailLayout and actionLayout.
      id = DranoLorApiConstants.detailLayoutId;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // titleText uses playTitleTextId, while artistText below uses titleTextId. Renaming either
      // constant changes which view each field receives.
      id = DranoLorApiConstants.playTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleTextId;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new FragmentMyMusicPlayBinding((LinearLayout) rootView, coverImage, controlLayout,
          loadingView, refreshLayout, recyclerView, progressLayout, titleText, artistText);
    }
    // With coverImage present but the view for infoContainerId absent, id still holds
    // infoContainerId here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
