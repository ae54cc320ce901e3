/*
 * Binds the dialog_cp_relation_wall_preview layout: the root ConstraintLayout, nine children that
 * bind requires, six more fields that refer to some of those same views, and two views looked up
 * separately. inflate creates the tree and passes it to bind. bind fails on the first missing
 * required ID, or else hands the found views to the constructor. The constructor fills the alias
 * fields from its parameters and fetches nameLeft and hintText by findViewById.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogCpRelationWallPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final StateTextView tagLabel;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final StateTextView statusLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final StateTextView shareButton;

  /**
   * The fields from levelText through scoreText hold no views of their own. Each is set in the
   * constructor to an object already stored in another field; for example, levelText is the
   * tagLabel view and heartIcon is the backgroundImage view.
   */
  @NonNull
  public final StateTextView levelText;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ImageView avatarRight;

  @NonNull
  public final ImageView avatarLeft;

  @NonNull
  public final TextView nameRight;

  @NonNull
  public final TextView scoreText;

  /**
   * nameLeft and hintText are found in the constructor, not in bind, so their IDs are not part of
   * the missing-view check. findViewById returns null when an ID is absent.
   */
  @NonNull
  public final android.widget.TextView nameLeft;

  @NonNull
  public final android.widget.TextView hintText;

  /**
   * The parameters cover only the nine required views. The remaining fields are either copied from
   * those parameters or looked up here.
   */
  public DialogCpRelationWallPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView avatarImage,
      @NonNull ImageView coverImage, @NonNull StateTextView tagLabel, @NonNull TextView tagText,
      @NonNull StateTextView statusLabel, @NonNull TextView statusText,
      @NonNull TextView actionButton, @NonNull StateTextView shareButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.tagLabel = tagLabel;
    this.tagText = tagText;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.shareButton = shareButton;
    // These six assignments make each of six views reachable under two names, so a change made
    // through either field affects the same view.
    this.levelText = tagLabel;
    this.heartIcon = backgroundImage;
    this.avatarRight = avatarImage;
    this.avatarLeft = coverImage;
    this.nameRight = tagText;
    this.scoreText = statusText;
    // findViewById searches the root and all of its descendants for the ID.
    this.nameLeft = rootView.findViewById(R.id.nameLeft);
    this.hintText = rootView.findViewById(R.id.hintText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpRelationWallPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in declaration order and stop at the first absent view, and id keeps that view's
    // ID for the message below. For example, a missing coverImage reports R.id.coverImage's
    // resource name even if later views are also absent.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      StateTextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      StateTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      StateTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogCpRelationWallPreviewBinding((ConstraintLayout) rootView, backgroundImage,
          avatarImage, coverImage, tagLabel, tagText, statusLabel, statusText, actionButton,
          shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCpRelationWallPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent only supplies layout parameters. It is added
    // to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cp_relation_wall_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
