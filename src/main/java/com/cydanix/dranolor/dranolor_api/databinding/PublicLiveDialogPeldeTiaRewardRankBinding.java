/*
 * Binds the public_live_dialog_packet_rain_reward_rank layout to typed fields for its background
 * image, header and footer, loading view, list and four text views. inflate builds the view tree
 * from that layout and defers to bind. bind resolves each child by id and either returns a binding
 * with every field set or throws NullPointerException naming the first id it could not find. The
 * root view is stored twice, as rootView and as container, so both fields refer to the same
 * ConstraintLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class PublicLiveDialogPeldeTiaRewardRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a child looked up by id: bind sets it to the root view itself, so changes made
   * through it affect rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * This field is filled from the text_title id, not from a text_fourth id, so it controls the
   * layout's view with that id.
   */
  @NonNull
  public final TextView fourthText;

  public PublicLiveDialogPeldeTiaRewardRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView rankList,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.container = container;
    this.backgroundImage = backgroundImage;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.loadingView = loadingView;
    this.rankList = rankList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogPeldeTiaRewardRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so the parent only supplies layout params;
    // addView runs only for attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_packet_rain_reward_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogPeldeTiaRewardRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup, ahead of any missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each step stores the id before the lookup so that, on a null result, the break leaves id
      // naming that view. With the header present but layout_footer absent, the message names
      // layout_footer and the remaining ids are never checked.
      id = DranoLorApiConstants.image_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layout_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layout_footer;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = DranoLorApiConstants.text_first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.text_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.text_third;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.text_title;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // rootView and container receive the same cast object, so the constructor's first two
      // arguments are always identical here.
      return new PublicLiveDialogPeldeTiaRewardRankBinding((ConstraintLayout) rootView, container,
          backgroundImage, headerLayout, footerLayout, loadingView, rankList, firstText, secondText,
          thirdText, fourthText);
    }
    // Reached only through a break. getResourceName converts the id recorded by the failed step
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
