/*
 * Binds the views of the dialog inflated from LayoutIds.dialogInviteNewUser, whose root is a
 * StateConstraintLayout holding three images, two LinearLayouts, three TextViews and a divider
 * View. Control enters through inflate or straight through bind. bind resolves the nine children
 * one by one and passes them, with the cast root, to the constructor. Callers then reach the views
 * through the public final fields or getRoot.
 */
package com.quararo.game.game_redpackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

import resource.LayoutIds;
import app.resource.ResourceIds;

public final class DialogInviteNewUserBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Typed as plain View, so a view of any class carrying id widgetSlot72 satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View divider;

  public DialogInviteNewUserBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull View divider) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider = divider;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here makes inflate return the inflated root instead of parent, so bind
    // always receives the dialog's own root.
    View root = inflater.inflate(LayoutIds.dialogInviteNewUser, parent, false);
    // When true, parent must be non-null because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteNewUserBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps to the error below with the id that was missing.
    int id;
    // The order of these lookups decides which id the error names when several are missing: if
    // both widgetSlot60 and widgetSlot91 are absent, only widgetSlot60 appears in the message,
    // since the block is left at the first failure.
    missingId: {
      id = ResourceIds.widgetSlot11;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot18;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot20;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot27;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot33;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot60;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot91;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot67;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot72;
      // The generic lookup returns whatever view has this id, and no cast narrows it further.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout; a different root class throws ClassCastException
      // rather than the missing-view error.
      return new DialogInviteNewUserBinding((StateConstraintLayout) rootView, imageOne, imageTwo,
          imageThree, layoutOne, layoutTwo, textOne, textTwo, textThree, divider);
    }
    // The id still holds the value set just before the failed lookup, so the resolved resource
    // name identifies exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
