/*
 * Holds twenty required child views of one card layout, keyed by id: frames, images, a
 * RecyclerView, many text views and several plain views. bind performs twenty lookups in one fixed
 * order, the first fourteen with ResourceIds constants and the last six with R.id entries. It
 * stops at the first null and throws a NullPointerException named after that id. Only when every
 * lookup succeeds does it cast the root to ConstraintLayout and call the constructor; getRoot
 * returns that root.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msg.cpspace.ResourceIds;

public final class MsgItemHolderCpRecoverCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain ImageView rather than the UiKitAvatarView the other bindings use for their
   * avatar, so avatar-specific methods are not reachable through this field.
   */
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout layLinear;

  @NonNull
  public final TextView chatRecoverText;

  /**
   * Only the view is exposed. This binding sets no adapter or layout manager, so whoever fills the
   * list must supply them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCpSubText;

  @NonNull
  public final TextView cpDateText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * vBottomLine, vLine, frame, layout and spacer are typed View, so any widget at those ids is
   * accepted. Fields typed TextView or another subclass instead fail with ClassCastException at
   * their assignment in bind if the layout holds a different widget at that id.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vLine;

  @NonNull
  public final View frame;

  @NonNull
  public final View layout;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  /**
   * Takes twenty-one views positionally, nine of them TextView, in the same order as the lookups
   * in bind. Swapping two arguments of one type compiles and only shows as content in the wrong
   * place.
   */
  public MsgItemHolderCpRecoverCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull ImageView avatarView, @NonNull ConstraintLayout constraint,
      @NonNull LinearLayout layLinear, @NonNull TextView chatRecoverText,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCpSubText,
      @NonNull TextView cpDateText, @NonNull TextView badgeText, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull View vBottomLine, @NonNull View vLine,
      @NonNull View frame, @NonNull View layout, @NonNull View spacer, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.constraint = constraint;
    this.layLinear = layLinear;
    this.chatRecoverText = chatRecoverText;
    this.recyclerView = recyclerView;
    this.tvCpSubText = tvCpSubText;
    this.cpDateText = cpDateText;
    this.badgeText = badgeText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.vBottomLine = vBottomLine;
    this.vLine = vLine;
    this.frame = frame;
    this.layout = layout;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout containing all twenty ids with widgets of the
   * declared types. The error names only the first absent id in lookup order, even when several
   * views are missing.
   */
  @NonNull
  public static MsgItemHolderCpRecoverCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.resId2131296580;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298747;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298920;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299084;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299112;
      LinearLayout layLinear = ViewBindings.findChildViewById(rootView, id);
      if (layLinear == null) {
        break missingId;
      }

      // chatRecoverText uses the same id constant that the confess card bindings bind to text and
      // the farewell bindings bind to titleText.
      id = ResourceIds.resId2131300018;
      TextView chatRecoverText = ViewBindings.findChildViewById(rootView, id);
      if (chatRecoverText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300506;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301371;
      TextView tvCpSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvCpSubText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301507;
      TextView cpDateText = ViewBindings.findChildViewById(rootView, id);
      if (cpDateText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302236;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302540;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302548;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131303174;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = ResourceIds.resId2131303181;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // From here on the ids come from R.id names instead of ResourceIds constants. Both are plain
      // int ids and go through the same lookup and break path.
      id = R.id.cp_recover_frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.cp_recover_layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.cp_recover_spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.cp_recover_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // If both countText and timeText are absent, bind stops here and the message names the count
      // id, since timeText is never looked up.
      id = R.id.cp_recover_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.cp_recover_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // All twenty lookups have succeeded at this point. The cast is the last check, and a root of
      // another type throws ClassCastException here.
      return new MsgItemHolderCpRecoverCardBinding((ConstraintLayout) rootView, frameLayout,
          imageView, avatarView, constraint, layLinear, chatRecoverText, recyclerView, tvCpSubText,
          cpDateText, badgeText, nameText, statusText, vBottomLine, vLine, frame, layout, spacer, subtitleText, countText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
