/*
 * Binds the team-convene dialog layout: a FrameLayout root holding an input field, three images,
 * four state-styled relative layouts, three RecyclerViews, nine text views, an action button, a
 * StateLinearLayout panel and two LinearLayouts, all exposed as final fields. inflate creates the
 * tree from the layout constant and delegates to bind. bind looks up twenty-four child views by ID
 * one after another and passes them to the constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource, so it never returns a partly
 * filled binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

/**
 * Each field is assigned once by the constructor and holds the instance found in the inflated
 * tree, so changes made through a field act on the view that is shown.
 */
public final class PublicLiveDialogTeamConveneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final StateRelativeLayout firstRelativeLayout;

  @NonNull
  public final StateRelativeLayout secondRelativeLayout;

  @NonNull
  public final StateRelativeLayout thirdRelativeLayout;

  /**
   * Same object as rootView: bind passes the cast root for both, so this is not a separate child
   * view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final StateRelativeLayout fourthRelativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final StateButton actionButton;

  @NonNull
  public final StateLinearLayout panelLayout;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Parameter order differs from field order, with actionButton and panelLayout right after
   * rootView, so callers must pass arguments by this signature rather than by declaration order;
   * nothing is checked or looked up here.
   */
  public PublicLiveDialogTeamConveneBinding(@NonNull FrameLayout rootView,
      @NonNull StateButton actionButton, @NonNull StateLinearLayout panelLayout,
      @NonNull EditText inputText, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull LinearLayout linearLayout,
      @NonNull StateRelativeLayout firstRelativeLayout,
      @NonNull StateRelativeLayout secondRelativeLayout,
      @NonNull StateRelativeLayout thirdRelativeLayout, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull RecyclerView thirdRecyclerView, @NonNull StateRelativeLayout fourthRelativeLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView, @NonNull LinearLayout firstLayout) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.linearLayout = linearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.frameLayout = frameLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.actionButton = actionButton;
    this.panelLayout = panelLayout;
    this.firstLayout = firstLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogTeamConveneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the parent
    // while still returning the inflated root instead of the parent.
    View root = inflater.inflate(DranoLorApiConstants.public_live_dialog_team_convene, parent,
        false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogTeamConveneBinding bind(@NonNull View rootView) {
    int id;
    // All lookups sit in this labeled block, and each failure breaks to the throw below with id
    // still set to the missing view. For example, if only the fifth text view is absent, the
    // eighteen lookups before it succeed and the message names the resource behind
    // DranolorApiResourceIds.team_convene_fifth_text_view.
    missingId: {
      // Lookup order decides which ID is reported when several views are missing; the action
      // button is checked first.
      id = DranolorApiResourceIds.team_convene_action_button;
      StateButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_panel_layout;
      StateLinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_first_relative_layout;
      StateRelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_second_relative_layout;
      StateRelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_third_relative_layout;
      StateRelativeLayout thirdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after the ten earlier lookups succeed; if one of those fails
      // first, the missing-view error is thrown instead.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = DranolorApiResourceIds.team_convene_first_recycler_view;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_third_recycler_view;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_fourth_relative_layout;
      StateRelativeLayout fourthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRelativeLayout == null) {
        break missingId;
      }

      // The nine text views are looked up in ordinal order, so among them the lowest-numbered
      // missing one is the one reported.
      id = DranolorApiResourceIds.team_convene_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_sixth_text_view;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_seventh_text_view;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_eighth_text_view;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.team_convene_ninth_text_view;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds every local is non-null and the constructor can
      // be called.
      id = DranolorApiResourceIds.team_convene_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and rootView and frameLayout receive
      // the same cast root.
      return new PublicLiveDialogTeamConveneBinding((FrameLayout) rootView, actionButton,
          panelLayout, inputText, firstImage, secondImage, thirdImage, linearLayout,
          firstRelativeLayout, secondRelativeLayout, thirdRelativeLayout, frameLayout,
          firstRecyclerView, secondRecyclerView, thirdRecyclerView, fourthRelativeLayout,
          firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView,
          sixthTextView, seventhTextView, eighthTextView, ninthTextView, firstLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
