/*
 * Ties the change-family-member dialog layout to typed fields. inflate builds
 * R.layout.dialog_public_live_league_change_family_member and passes the root to bind. bind takes
 * the root itself as the content layout, then finds ten descendants by ID: the search input and
 * icon, the list layout, refresh layout and RecyclerView, the empty-state image, the bottom layout
 * and three text views. The constructor stores all twelve references. The first missing ID ends
 * binding with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogPublicLiveLeagueChangeFamilyMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * When built by bind this is the same object as root, so changes through either field affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final StateLinearLayout bottomLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final StateTextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * Takes every view as a separate argument, but bind passes the root twice, once as root and once
   * as contentLayout.
   */
  public DialogPublicLiveLeagueChangeFamilyMemberBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull ConstraintLayout listLayout,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView emptyImage, @NonNull StateLinearLayout bottomLayout,
      @NonNull TextView firstText, @NonNull StateTextView confirmText,
      @NonNull TextView cancelText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.listLayout = listLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyImage = emptyImage;
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublicLiveLeagueChangeFamilyMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater's return value as the layout root, which bind needs;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_public_live_league_change_family_member, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveLeagueChangeFamilyMemberBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup after the root cast sets id before searching, so breaking out reports the first
    // descendant that findChildViewById could not find under rootView.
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

      // Shares R.id.refresh_layout with the fleet room list binding.
      id = R.id.refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.family_member_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.change_family_member_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // confirmText must be a StateTextView in the layout; bottomLayout likewise must be a
      // StateLinearLayout.
      id = R.id.confirm_text;
      StateTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // cancelText comes from the shared R.id.common_text, the same ID the fleet-recruit binding
      // uses for its third text.
      id = R.id.common_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same root, so a non-ConstraintLayout root fails
      // with ClassCastException at the top of the block, before any lookup.
      return new DialogPublicLiveLeagueChangeFamilyMemberBinding((ConstraintLayout) rootView,
          contentLayout, searchInput, searchIcon, listLayout, refreshLayout, recyclerView,
          emptyImage, bottomLayout, firstText, confirmText, cancelText);
    }
    // Only reached after a break; id then names the missing view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
