/*
 * Ties the manage-family-member dialog layout to typed fields. It has the same shape as the
 * change-family-member binding but has no refresh layout or RecyclerView, and it has two more text
 * views. inflate builds R.layout.dialog_public_live_league_manage_family_member and passes the
 * root to bind. bind reuses the root as the content layout and looks up ten descendants by ID. The
 * first ID not found aborts binding with an exception naming it.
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

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogPublicLiveLeagueManageFamilyMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final StateLinearLayout bottomLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final StateTextView confirmText;

  /**
   * Bound from the shared R.id.common_text, whereas the change-family-member binding puts that ID
   * in its cancelText field.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Bound from R.id.manage_family_member_text_last, not from common_text.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * bind passes the same root instance as both root and contentLayout.
   */
  public DialogPublicLiveLeagueManageFamilyMemberBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull ConstraintLayout listLayout,
      @NonNull ImageView emptyImage, @NonNull StateLinearLayout bottomLayout,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull StateTextView confirmText, @NonNull TextView thirdText,
      @NonNull TextView cancelText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.listLayout = listLayout;
    this.emptyImage = emptyImage;
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.confirmText = confirmText;
    this.thirdText = thirdText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublicLiveLeagueManageFamilyMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_public_live_league_manage_family_member, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveLeagueManageFamilyMemberBinding bind(@NonNull View rootView) {
    int id;
    // After the root cast, each step assigns id before its lookup, so a break always reports the
    // first missing view. Lookups cover only rootView's descendants.
    missingId: {
      // The root view doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.list_layout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      StateLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.manage_family_member_text_first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.manage_family_member_text_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The confirm view must be a StateTextView, and the bottom layout above must be a
      // StateLinearLayout.
      id = R.id.confirm_text;
      StateTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.common_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Looked up last, after common_text, so if both are missing only common_text is reported.
      id = R.id.manage_family_member_text_last;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root is cast here a second time; the cast at the top of the block already required a
      // ConstraintLayout.
      return new DialogPublicLiveLeagueManageFamilyMemberBinding((ConstraintLayout) rootView,
          contentLayout, searchInput, searchIcon, listLayout, emptyImage, bottomLayout, firstText,
          secondText, confirmText, thirdText, cancelText);
    }
    // Reached only when a lookup breaks out; the message holds the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
