/*
 * Binds the league manager list dialog layout. inflate creates the view tree and hands it to bind,
 * which resolves five required children by id in order and throws a NullPointerException naming
 * the first one not found. Once those resolve, closeImage, listView and emptyText are looked up
 * with findViewById and may remain null. rootView and root hold the same cast ConstraintLayout,
 * which getRoot returns.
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
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogPublicLiveLeagueManagerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateTextView actionButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView closeImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public androidx.recyclerview.widget.RecyclerView listView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView emptyText;

  /**
   * Keeps the references without checks. The three optional fields are not parameters and stay
   * null unless bind or a caller sets them.
   */
  public DialogPublicLiveLeagueManagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull StateTextView actionButton,
      @NonNull TextView tipText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.root = root;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogPublicLiveLeagueManagerListBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported when several views are absent: if both
      // tipText and titleText are missing, the message names tipText.
      id = DranoLorApiConstants.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.actionButton;
      StateTextView actionButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tipText;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      DialogPublicLiveLeagueManagerListBinding binding = new DialogPublicLiveLeagueManagerListBinding(root, root, imageView, recyclerView,
          actionButton, tipText, titleText);
      // These fields are public and non-final so they can be filled after construction.
      // findViewById returns null when the layout lacks the id.
      binding.closeImage = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.closeImage);
      binding.listView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.listView);
      binding.emptyText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.emptyText);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPublicLiveLeagueManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching waits for the attachToParent
    // check, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_public_live_league_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
