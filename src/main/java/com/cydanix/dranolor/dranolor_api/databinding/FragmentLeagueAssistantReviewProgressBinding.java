/*
 * Binds the league assistant review progress layout: five check boxes, a FlexboxLayout, a recycler
 * list, a title bar, a StateTextView and several text views under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind. bind resolves fifteen child views one after another
 * and hands them to the constructor. The first absent view aborts the binding with an exception
 * naming its id. Several text fields take their views from ids named after other fields, and
 * layout edits must keep in step with the mapping bind records.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentLeagueAssistantReviewProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final CheckBox fourthCheckBox;

  @NonNull
  public final CheckBox fifthCheckBox;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final StateTextView stateButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  /**
   * Parameters follow the same order as the lookups in bind, root first. A caller building the
   * binding directly must supply every view non-null.
   */
  public FragmentLeagueAssistantReviewProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull CheckBox thirdCheckBox, @NonNull CheckBox fourthCheckBox,
      @NonNull CheckBox fifthCheckBox, @NonNull FlexboxLayout tagLayout,
      @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar titleBar,
      @NonNull TextView dateText, @NonNull TextView nameText, @NonNull TextView scoreText,
      @NonNull TextView rankText, @NonNull StateTextView stateButton, @NonNull TextView statusText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.tagLayout = tagLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.dateText = dateText;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.stateButton = stateButton;
    this.statusText = statusText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueAssistantReviewProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the new root. When attachToParent is true,
    // the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(DranolorApiResourceIds.fragment_league_assistant_review_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueAssistantReviewProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The five check boxes are looked up first, so a layout missing any of them is reported
      // before any other view is checked.
      id = DranoLorApiConstants.firstCheckBox;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondCheckBox;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = DranoLorApiConstants.thirdCheckBox;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fourthCheckBox;
      CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fifthCheckBox;
      CheckBox fifthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fifthCheckBox == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tagLayout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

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

      // dateText uses the firstText id, as in the review binding.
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

      // scoreText is read from the scoreView id, unlike the review binding, which uses scoreText.
      id = DranoLorApiConstants.scoreView;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // rankText is filled from the timeText id; this binding has no field of its own named
      // timeText.
      id = DranoLorApiConstants.timeText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateButton;
      StateTextView stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      // statusText comes from the secondText id.
      id = DranoLorApiConstants.secondText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // All fifteen lookups succeeded, and the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new FragmentLeagueAssistantReviewProgressBinding((ConstraintLayout) rootView,
          firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, fifthCheckBox, tagLayout,
          recyclerView, titleBar, dateText, nameText, scoreText, rankText, stateButton, statusText,
          countText);
    }
    // Reached only through a break. For example, if the layout lacks tagLayout, id is still that
    // constant and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
