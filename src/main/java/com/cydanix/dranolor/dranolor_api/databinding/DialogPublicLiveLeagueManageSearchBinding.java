/*
 * Holds typed references to the views of the league-manage search dialog, built either from a
 * fresh inflation or from an existing view tree. inflate creates the layout and passes it to bind.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Only after all of them resolve does it construct the holder
 * and fetch two extra views that may stay null. Callers read the public fields, and getRoot
 * returns the same ConstraintLayout that bind received.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogPublicLiveLeagueManageSearchBinding implements ViewBinding {
  /**
   * rootView and root always hold the same object, because bind passes its cast root view for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final StateLinearLayout searchButton;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final StateTextView confirmButton;

  @NonNull
  public final StateTextView cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView backImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView hintText;

  public DialogPublicLiveLeagueManageSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText searchEdit,
      @NonNull ImageView clearImage, @NonNull ImageView imageView,
      @NonNull ConstraintLayout resultLayout, @NonNull ImageView searchIcon,
      @NonNull StateLinearLayout searchButton, @NonNull TextView nicknameText,
      @NonNull TextView userIdText, @NonNull StateTextView confirmButton,
      @NonNull StateTextView cancelButton, @NonNull TextView titleText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.searchEdit = searchEdit;
    this.clearImage = clearImage;
    this.imageView = imageView;
    this.resultLayout = resultLayout;
    this.searchIcon = searchIcon;
    this.searchButton = searchButton;
    this.nicknameText = nicknameText;
    this.userIdText = userIdText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

  /**
   * A view found under a required id but of another class makes its cast throw ClassCastException
   * instead of reaching the missing-view error.
   */
  @NonNull
  public static DialogPublicLiveLeagueManageSearchBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Each step sets id before searching, so a break leaves id on the view that was missing. For
      // example, if bottomLayout is found but contentLayout is absent, id holds contentLayout's id
      // when the block exits.
      id = DranoLorApiConstants.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.searchEdit;
      EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = DranoLorApiConstants.clearImage;
      ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.resultLayout;
      ConstraintLayout resultLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.searchIcon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.searchButton;
      StateLinearLayout searchButton = (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.nicknameText;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.userIdText;
      TextView userIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.confirmButton;
      StateTextView confirmButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cancelButton;
      StateTextView cancelButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Every argument is non-null at this point; root fills both the rootView and root slots.
      DialogPublicLiveLeagueManageSearchBinding binding = new DialogPublicLiveLeagueManageSearchBinding(root, root, bottomLayout, contentLayout,
          searchEdit, clearImage, imageView, resultLayout, searchIcon, searchButton, nicknameText,
          userIdText, confirmButton, cancelButton, titleText, emptyText);
      // These ids come from R rather than DranoLorApiConstants and are read with findViewById,
      // which returns null instead of failing. So backImage and hintText are null for a layout
      // without them, and callers must check before use.
      binding.backImage = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.backImage);
      binding.hintText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.hintText);
      return binding;
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, so a missing searchEdit yields the prefix followed by that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPublicLiveLeagueManageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout parameters apply without
    // adding the view yet. Attaching is left to the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_public_live_league_manage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing, the exception is thrown
    // after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
