/*
 * Binds the league assistant review layout, which holds a recycler list, a title bar, three
 * StateTextView views and a set of text views under a ConstraintLayout root. inflate creates the
 * tree and calls bind. bind resolves thirteen child views in a fixed order and builds the binding
 * only if all of them exist; otherwise it throws, naming the first missing id. Several fields are
 * filled from ids whose names differ from the field names, so the field-to-id mapping in bind is
 * what a layout change must match.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentLeagueAssistantReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final StateTextView pendingButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final StateTextView submitButton;

  @NonNull
  public final StateTextView cancelButton;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView countText;

  /**
   * Takes the root followed by the thirteen child views in the same order bind finds them, and
   * stores each argument as given.
   */
  public FragmentLeagueAssistantReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar titleBar,
      @NonNull StateTextView pendingButton, @NonNull TextView dateText, @NonNull TextView nameText,
      @NonNull TextView scoreText, @NonNull TextView rankText, @NonNull TextView statusText,
      @NonNull TextView timeText, @NonNull StateTextView submitButton,
      @NonNull StateTextView cancelButton, @NonNull TextView noteText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.pendingButton = pendingButton;
    this.dateText = dateText;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.noteText = noteText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueAssistantReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to the parent only after inflation. A true attachToParent
    // therefore requires a non-null parent, while false leaves the root detached for the caller to
    // add.
    View root = inflater.inflate(DranolorApiResourceIds.fragment_league_assistant_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueAssistantReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, so only one missing id is
      // reported even if several are absent.
      id = DranoLorApiConstants.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = DranoLorApiConstants.pendingButton;
      StateTextView pendingButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingButton == null) {
        break missingId;
      }

      // dateText comes from the firstText id, the same id that the info layout's binding stores as
      // firstText.
      id = DranoLorApiConstants.firstText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.submitButton;
      StateTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cancelButton;
      StateTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // noteText is read from the secondText id, so renaming that view in the layout means
      // changing this constant, not the field.
      id = DranoLorApiConstants.secondText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point, and the cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentLeagueAssistantReviewBinding((ConstraintLayout) rootView, recyclerView,
          titleBar, pendingButton, dateText, nameText, scoreText, rankText, statusText, timeText,
          submitButton, cancelButton, noteText, countText);
    }
    // id holds the constant of the failed lookup, and getResourceName turns it into the name shown
    // in the message. For example, it is cancelButton if every view up to submitButton was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
