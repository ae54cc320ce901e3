/*
 * Binds one layout of sixteen required children: a Barrier, an avatar, an image, two
 * LinearLayouts, a nested ConstraintLayout, a RecyclerView, eight text views and a divider. bind
 * walks the ids in a fixed order, keeping the current one in id. It either builds the binding with
 * the root cast to ConstraintLayout or throws a NullPointerException naming the first id whose
 * view was absent. getRoot returns the root passed to bind.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;

import app.msg.cpspace.ResourceIds;

public final class MsgItemHolderCpRecoverInviteLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper but still a View, so it is found by id like the others,
   * and a layout without it fails bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  /**
   * Seventeen positional parameters, eight of them TextView, in the same order as the lookups in
   * bind. Swapping two of the same type compiles and only shows as text landing in the wrong view.
   */
  public MsgItemHolderCpRecoverInviteLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull UiKitAvatarView avatar, @NonNull ImageView image, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout tagLayout,
      @NonNull TextView timeText, @NonNull RecyclerView recyclerView, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull TextView noteText, @NonNull TextView actionText,
      @NonNull TextView countText, @NonNull View divider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstText = firstText;
    this.secondText = secondText;
    this.avatar = avatar;
    this.image = image;
    this.layout = layout;
    this.contentLayout = contentLayout;
    this.tagLayout = tagLayout;
    this.timeText = timeText;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.actionText = actionText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding all sixteen ids with widgets of the
   * declared types. A widget of another type at a TextView or LinearLayout id throws
   * ClassCastException at that assignment, while divider, typed View, accepts any widget.
   */
  @NonNull
  public static MsgItemHolderCpRecoverInviteLeftBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.resId2131296482;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.resId2131296571;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131296608;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131296922;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298747;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299081;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // contentLayout and tagLayout use the same id constants that the recover card binding stores
      // as constraint and layLinear, and image shares that binding's imageView constant.
      id = ResourceIds.resId2131299084;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299112;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // timeText reuses the constant bound to text in the confess card bindings, and nameText
      // below reuses the recover card's cpDateText constant, so field names here do not follow
      // from the ids.
      id = ResourceIds.resId2131300018;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300506;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301507;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302519;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302540;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302909;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302916;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Last lookup: with both countText and divider absent, bind breaks at countText and the
      // message names that id, never this one.
      id = ResourceIds.resId2131303175;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The root cast is the final check and
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new MsgItemHolderCpRecoverInviteLeftBinding((ConstraintLayout) rootView, barrier,
          firstText, secondText, avatar, image, layout, contentLayout, tagLayout, timeText,
          recyclerView, nameText, statusText, noteText, actionText, countText, divider);
    }
    // getResourceName turns the id into its resource name for the message, and itself throws
    // Resources.NotFoundException if id is not a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
