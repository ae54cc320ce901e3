/*
 * Binds a progress layout rooted at a ConstraintLayout. inflate creates the view tree, and bind
 * finds an icon, a progress bar and a StateTextView by id, in that order, then wraps them with the
 * root. A lookup that returns null ends bind with an exception naming that id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveViewMaleRedPacakgeProgressBinding implements ViewBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateTextView textState;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The order is icon, then progress bar, then state text, and bind passes its arguments by
   * position in exactly this order.
   */
  public PublicLiveViewMaleRedPacakgeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull ProgressBar progressBar,
      @NonNull StateTextView textState) {
    this.rootLayout = rootView;
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.textState = textState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveViewMaleRedPacakgeProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.public_live_view_male_red_pacakge_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveViewMaleRedPacakgeProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = DranoLorApiConstants.red_package_image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // Uses the unprefixed progress_bar constant, the same one the blind time binding looks up,
      // so this layout's bar must carry that exact id.
      id = DranoLorApiConstants.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = DranoLorApiConstants.red_package_text_state;
      StateTextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a root of another type fails with
      // ClassCastException only when all three children exist.
      return new PublicLiveViewMaleRedPacakgeProgressBinding((ConstraintLayout) rootView, imageIcon,
          progressBar, textState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
