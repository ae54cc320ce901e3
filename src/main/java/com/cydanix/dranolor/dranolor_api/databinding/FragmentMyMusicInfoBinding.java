/*
 * Gives typed access to thirteen child views of the fragment_my_music_info layout, plus its
 * LinearLayout root: cover image, play icon, containers, loading and refresh views, list, detail
 * layout and four text views. inflate builds the layout and passes its root to bind. bind looks up
 * every view by an id from DranoLorApiConstants and passes them to the constructor only when all
 * are found. The first lookup that returns null ends the search and raises an exception that names
 * that id. Callers then read the public fields directly.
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

public final class FragmentMyMusicInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView countText;

  /**
   * Stores the given references without checking them. bind is the path that ensures none is null,
   * so code that calls this constructor directly takes on that duty.
   */
  public FragmentMyMusicInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView playIcon, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout titleContainer, @NonNull LinearLayout actionContainer,
      @NonNull UiKitLoadingView loadingView, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout detailLayout,
      @NonNull TextView nameText, @NonNull TextView artistText, @NonNull TextView durationText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.infoContainer = infoContainer;
    this.titleContainer = titleContainer;
    this.actionContainer = actionContainer;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.artistText = artistText;
    this.durationText = durationText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than the parent, which
    // bind needs; parent may be null only when attachToParent is false, since addView is then
    // called on it.
    View root = inflater.inflate(DranolorApiResourceIds.fragment_my_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicInfoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and is not reset, so after a break it still holds the id
    // that failed; the message below is built from it.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and views after the first missing one are not
      // checked. If both coverImage and countText are absent, only coverImageId is reported.
      id = DranoLorApiConstants.coverImageId;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.playIconId;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.infoContainerId;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleContainerId;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.actionContainerId;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.loadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // refreshLayoutId and recyclerViewId are separate constants from the shareRefreshLayoutId
      // and shareRecyclerViewId used by FragmentMusicShareListBinding.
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

      id = DranoLorApiConstants.detailLayoutId;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.nameTextId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.artistTextId;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.durationTextId;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countTextId;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentMyMusicInfoBinding((LinearLayout) rootView, coverImage, playIcon,
          infoContainer, titleContainer, actionContainer, loadingView, refreshLayout, recyclerView,
          detailLayout, nameText, artistText, durationText, countText);
    }
    // getResourceName gives the full resource name in package:type/entry form, which the
    // NullPointerException message carries; an id with no resource makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
