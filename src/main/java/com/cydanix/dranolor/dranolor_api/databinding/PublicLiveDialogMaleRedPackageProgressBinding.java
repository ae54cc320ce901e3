/*
 * Binds a red-package progress dialog layout rooted in a ConstraintLayout, with typed fields for
 * three ImageViews, a StateConstraintLayout content area, a ScrollView, a ProgressBar and seven
 * TextViews. inflate builds the tree from its layout resource and defers to bind, which resolves
 * the thirteen children one by one against ids in DranoLorApiConstants. Any absent child stops
 * binding with a NullPointerException naming that id, so callers get either every field populated
 * or no binding at all. Some ids are prefixed for this layout, while others, such as closeIconId,
 * are names also used by the password dialog binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveDialogMaleRedPackageProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  /**
   * Filled from closeIconId rather than an id named after this field, so it refers to the layout's
   * view with that id.
   */
  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  /**
   * Looked up with progressContentLayoutId; the view under that id must be a
   * StateConstraintLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StateConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView statusText;

  public PublicLiveDialogMaleRedPackageProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull StateConstraintLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView countText,
      @NonNull TextView timeText, @NonNull TextView tipText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.countText = countText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogMaleRedPackageProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when asked; passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogMaleRedPackageProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogMaleRedPackageProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed; for
    // instance, with imageOne through contentLayout present and the ScrollView absent, five
    // lookups run and the message names scrollViewId.
    missingId: {
      id = DranoLorApiConstants.imageOneId;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = DranoLorApiConstants.closeIconId;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageThreeId;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = DranoLorApiConstants.progressContentLayoutId;
      StateConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.scrollViewId;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.progressBarId;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The title and subtitle use progress-prefixed ids rather than the titleTextId and
      // subtitleTextId used by the other dialog bindings.
      id = DranoLorApiConstants.progressTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.progressSubtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.amountTextId;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countTextId;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.timeTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tipTextId;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // statusText is the last lookup, so its absence is reported only after every other child has
      // been found.
      id = DranoLorApiConstants.statusTextId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups succeed.
      return new PublicLiveDialogMaleRedPackageProgressBinding((ConstraintLayout) rootView,
          imageOne, imageTwo, imageThree, contentLayout, scrollView, progressBar, titleText,
          subtitleText, amountText, countText, timeText, tipText, statusText);
    }
    // The message uses the resource's full name, taken from the root's Resources, so it shows
    // which layout id was expected rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
