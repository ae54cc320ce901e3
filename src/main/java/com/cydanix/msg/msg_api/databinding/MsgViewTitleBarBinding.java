/*
 * Holds typed references to fourteen child views of the title bar layout and to its RelativeLayout
 * root, so callers reach each view through a field instead of searching the view tree. bind looks
 * the children up by id in a fixed order. It either passes all of them to the constructor or
 * throws when one is absent. The constructor only stores what it is given, and getRoot returns the
 * stored root.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.msg.msg_api.R;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/**
 * Typed references into the title bar layout for TitleBarView of this package: the back, more and
 * nickname views it shares with the cn title bar, and its state badge, intimacy tag, sub text,
 * follow and join-room buttons and new flag. bind requires every listed child view to be present.
 */
public final class MsgViewTitleBarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands back this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by msg_iv_left. Field names and ids differ here and for rightImg (msg_iv_more) and
   * followButton (msg_tv_follow), so trace a field to the layout by its id, not its name.
   */
  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView centerNickname;

  @NonNull
  public final View barBackground;

  /**
   * bind assigns findViewById's result to this type, so if tb_state_layout is declared as another
   * class, bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final StateConstraintLayout stateLayout;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final TextView intimacy;

  @NonNull
  public final LinearLayout subTextLayout;

  @NonNull
  public final TextView subText;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView joinRoom;

  @NonNull
  public final View newFlag;

  public MsgViewTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImg,
      @NonNull ImageView rightImg,
      @NonNull TextView centerNickname,
      @NonNull View barBackground,
      @NonNull StateConstraintLayout stateLayout,
      @NonNull ImageView stateIcon,
      @NonNull TextView stateName,
      @NonNull TextView intimacy,
      @NonNull LinearLayout subTextLayout,
      @NonNull TextView subText,
      @NonNull ImageView subIcon,
      @NonNull TextView followButton,
      @NonNull TextView joinRoom,
      @NonNull View newFlag) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
    this.centerNickname = centerNickname;
    this.barBackground = barBackground;
    this.stateLayout = stateLayout;
    this.stateIcon = stateIcon;
    this.stateName = stateName;
    this.intimacy = intimacy;
    this.subTextLayout = subTextLayout;
    this.subText = subText;
    this.subIcon = subIcon;
    this.followButton = followButton;
    this.joinRoom = joinRoom;
    this.newFlag = newFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be the layout's RelativeLayout root. findViewById searches it and its
   * descendants, and the cast to RelativeLayout happens only after every child is found.
   */
  @NonNull
  public static MsgViewTitleBarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception names the one missing view.
    int id;
    // A break skips the return and lands on the error path with id still set to the failed lookup.
    // For example, if msg_iv_left is found but msg_iv_more is not, the exception names msg_iv_more
    // and no later id is tried.
    missingId: {
      id = R.id.msg_iv_left;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.msg_iv_more;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.msg_center_nickname;
      TextView centerNickname = rootView.findViewById(id);
      if (centerNickname == null) {
        break missingId;
      }

      id = R.id.tb_bar_background;
      View barBackground = rootView.findViewById(id);
      if (barBackground == null) {
        break missingId;
      }

      id = R.id.tb_state_layout;
      StateConstraintLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tb_state_icon;
      ImageView stateIcon = rootView.findViewById(id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.tb_state_name;
      TextView stateName = rootView.findViewById(id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.tb_intimacy;
      TextView intimacy = rootView.findViewById(id);
      if (intimacy == null) {
        break missingId;
      }

      id = R.id.tb_sub_text_layout;
      LinearLayout subTextLayout = rootView.findViewById(id);
      if (subTextLayout == null) {
        break missingId;
      }

      id = R.id.tb_sub_text;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.tb_sub_icon;
      ImageView subIcon = rootView.findViewById(id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.msg_tv_follow;
      TextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tb_join_room;
      TextView joinRoom = rootView.findViewById(id);
      if (joinRoom == null) {
        break missingId;
      }

      id = R.id.tb_new_flag;
      View newFlag = rootView.findViewById(id);
      if (newFlag == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      return new MsgViewTitleBarBinding((RelativeLayout) rootView, leftImg, rightImg, centerNickname, barBackground, stateLayout, stateIcon, stateName, intimacy, subTextLayout, subText, subIcon, followButton, joinRoom, newFlag);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the id's name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
