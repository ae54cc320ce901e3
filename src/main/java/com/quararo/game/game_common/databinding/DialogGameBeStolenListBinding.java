/*
 * Binds the dialog built from LayoutIds.dialogBeStolenListId. inflate creates the view tree and
 * passes it to bind, which finds ten required children by ViewIds constants and hands them to the
 * constructor. If any of these children is missing, binding stops with a NullPointerException that
 * names its resource. Three more views, butlerContainer, tvGet and goButlerButton, are found by
 * the constructor itself through res.R.id, outside bind's checks. Every field is final, so a
 * binding stays tied to one root and must be rebuilt for a new tree.
 */
package com.quararo.game.game_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class DialogGameBeStolenListBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout butlerContainer;
  @NonNull
  public final android.widget.TextView tvGet;
  @NonNull
  public final android.widget.TextView goButlerButton;
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run icon, content, count, action, list container, empty image, list, subtitle,
   * time, title, which is not field order; bind passes them in this order, so reordering one means
   * reordering the other.
   */
  public DialogGameBeStolenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView countText, @NonNull Button actionButton,
      @NonNull ConstraintLayout listContainer, @NonNull ImageView emptyImage,
      @NonNull RecyclerView recyclerList, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    // These three lookups run on the root already passed in, so they depend on rootView alone and
    // not on any parameter below.
    this.butlerContainer = rootView.findViewById(res.R.id.butlerContainer);
    this.tvGet = rootView.findViewById(res.R.id.tvGet);
    this.goButlerButton = rootView.findViewById(res.R.id.goButlerButton);
    this.actionButton = actionButton;
    this.countText = countText;
    this.emptyImage = emptyImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.listContainer = listContainer;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameBeStolenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply the layout params while
    // attaching stays a separate step; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIds.dialogBeStolenListId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogGameBeStolenListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its resource name can be reported.
    int id;
    // id always holds the last id tried; for example, if countText is absent, id still equals
    // ViewIds.countTextId when the block is left, and that name ends the message.
    missingId: {
      id = ViewIds.stolenIconId;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.contentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.countTextId;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.actionButtonId;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.containerId;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.emptyImageId;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ViewIds.recyclerListId;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ViewIds.textId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.timeTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new DialogGameBeStolenListBinding((ConstraintLayout) rootView, iconImage,
          contentLayout, countText, actionButton, listContainer, emptyImage, recyclerList,
          subtitleText, timeText, titleText);
    }
    // Only a break reaches this line; getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
