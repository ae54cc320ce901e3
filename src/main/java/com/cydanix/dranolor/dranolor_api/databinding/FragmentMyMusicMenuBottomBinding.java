/*
 * Gives typed access to the icon, content layout, loading view, menu list, action layout and title
 * of the fragment_my_music_menu_bottom layout, whose root is a StateLinearLayout. inflate builds
 * the layout and hands its root to bind, which looks up each child by an id from
 * DranoLorApiConstants. All six must be found before the constructor runs. The first missing one
 * ends the search and is named in the thrown exception.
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
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentMyMusicMenuBottomBinding implements ViewBinding {
  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the references as given; only bind checks that each exists.
   */
  public FragmentMyMusicMenuBottomBinding(@NonNull StateLinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView menuRecyclerView,
      @NonNull RelativeLayout actionLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.menuRecyclerView = menuRecyclerView;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attaching is deferred; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(DranolorApiResourceIds.fragment_my_music_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicMenuBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is left at the value of the lookup that failed, so the exception after the block names
    // the first missing view.
    missingId: {
      id = DranoLorApiConstants.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.contentLayoutId;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.loadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // menuRecyclerView is looked up with recyclerViewId and actionLayout with detailLayoutId,
      // the same constants FragmentMyMusicInfoBinding uses for its recyclerView and detailLayout;
      // changing either constant affects both bindings.
      id = DranoLorApiConstants.recyclerViewId;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.detailLayoutId;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // titleTextId is also the id FragmentMyMusicPlayBinding uses for its artistText.
      id = DranoLorApiConstants.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a StateLinearLayout, or this cast throws ClassCastException.
      return new FragmentMyMusicMenuBottomBinding((StateLinearLayout) rootView, iconImage,
          contentLayout, loadingView, menuRecyclerView, actionLayout, titleText);
    }
    // The exception message ends with the full resource name of the missing id, for example the
    // titleTextId name when only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
