package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.TopBossLingView;
import com.cydanix.msg.msg_api.view.TopCpMatchRoomView;
import com.cydanix.msg.msg_api.view.TopFollowMeView;
import com.cydanix.msg.msg_api.view.TopNotifyEncounterView;
import com.cydanix.msg.msg_api.view.TopRecomCpRoomView;

import app.msg.cpspace.ResourceIds;

/**
 * Typed holder for the top follow layout, whose root must be a RelativeLayout. Each field is
 * filled once by bind() from one view tree and is never reassigned. The holder is valid only while
 * that tree is in use.
 */
public final class MsgViewTopFollowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout contentsLayout;

  @NonNull
  public final RelativeLayout cpRoomLayout;

  @NonNull
  public final TextView cpRoomStatus;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final ImageView followBtn;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final RelativeLayout layoutItem01;

  @NonNull
  public final TextView loutItem01Title;

  @NonNull
  public final ImageView loutItem02Img;

  @NonNull
  public final TextView loutItem02Title;

  @NonNull
  public final RelativeLayout loutLayoutFollowMe;

  @NonNull
  public final TextView loutLayoutFollowMeBeBossNum;

  @NonNull
  public final TextView loutLayoutFollowMeNum;

  @NonNull
  public final TextView loutLayoutFollowMeTitle;

  @NonNull
  public final TopCpMatchRoomView vCpMatchLiveRoom;

  @NonNull
  public final TopFollowMeView vFollowMe;

  @NonNull
  public final TopBossLingView vTopBossLing;

  @NonNull
  public final TopNotifyEncounterView vTopNotifyEncounter;

  @NonNull
  public final TopRecomCpRoomView vTopRecomRoom;

  /**
   * Stores the references without validation. Code that calls this directly must supply views from
   * a single tree itself.
   */
  public MsgViewTopFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout contentsLayout, @NonNull RelativeLayout cpRoomLayout,
      @NonNull TextView cpRoomStatus, @NonNull TextView fansTv, @NonNull ImageView followBtn,
      @NonNull TextView followTv, @NonNull RelativeLayout layoutItem01,
      @NonNull TextView loutItem01Title, @NonNull ImageView loutItem02Img,
      @NonNull TextView loutItem02Title, @NonNull RelativeLayout loutLayoutFollowMe,
      @NonNull TextView loutLayoutFollowMeBeBossNum, @NonNull TextView loutLayoutFollowMeNum,
      @NonNull TextView loutLayoutFollowMeTitle, @NonNull TopCpMatchRoomView vCpMatchLiveRoom,
      @NonNull TopFollowMeView vFollowMe, @NonNull TopBossLingView vTopBossLing,
      @NonNull TopNotifyEncounterView vTopNotifyEncounter,
      @NonNull TopRecomCpRoomView vTopRecomRoom) {
    this.rootView = rootView;
    this.close = close;
    this.contentsLayout = contentsLayout;
    this.cpRoomLayout = cpRoomLayout;
    this.cpRoomStatus = cpRoomStatus;
    this.fansTv = fansTv;
    this.followBtn = followBtn;
    this.followTv = followTv;
    this.layoutItem01 = layoutItem01;
    this.loutItem01Title = loutItem01Title;
    this.loutItem02Img = loutItem02Img;
    this.loutItem02Title = loutItem02Title;
    this.loutLayoutFollowMe = loutLayoutFollowMe;
    this.loutLayoutFollowMeBeBossNum = loutLayoutFollowMeBeBossNum;
    this.loutLayoutFollowMeNum = loutLayoutFollowMeNum;
    this.loutLayoutFollowMeTitle = loutLayoutFollowMeTitle;
    this.vCpMatchLiveRoom = vCpMatchLiveRoom;
    this.vFollowMe = vFollowMe;
    this.vTopBossLing = vTopBossLing;
    this.vTopNotifyEncounter = vTopNotifyEncounter;
    this.vTopRecomRoom = vTopRecomRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * All twenty-one children are required. The first one not found stops binding with a
   * NullPointerException naming its ID, and no partial binding is returned. The lookups run in a
   * fixed order, so only the earliest missing ID is ever reported.
   */
  @NonNull
  public static MsgViewTopFollowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error path. The ID
    // assigned last names the view that was not found.
    missingId: {
      // Each result is cast to the declared field type without a check. A layout that uses another
      // class under the same ID throws ClassCastException here rather than reporting a missing
      // view.
      id = ResourceIds.resId2131296441;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ResourceIds.resId2131296451;
      FrameLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131296862;
      RelativeLayout cpRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpRoomLayout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131296956;
      TextView cpRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (cpRoomStatus == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300107;
      TextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300283;
      ImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300295;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300296;
      RelativeLayout layoutItem01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem01 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300297;
      TextView loutItem01Title = ViewBindings.findChildViewById(rootView, id);
      if (loutItem01Title == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300301;
      ImageView loutItem02Img = ViewBindings.findChildViewById(rootView, id);
      if (loutItem02Img == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300302;
      TextView loutItem02Title = ViewBindings.findChildViewById(rootView, id);
      if (loutItem02Title == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300303;
      RelativeLayout loutLayoutFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (loutLayoutFollowMe == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300304;
      TextView loutLayoutFollowMeBeBossNum = ViewBindings.findChildViewById(rootView, id);
      if (loutLayoutFollowMeBeBossNum == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300305;
      TextView loutLayoutFollowMeNum = ViewBindings.findChildViewById(rootView, id);
      if (loutLayoutFollowMeNum == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300306;
      TextView loutLayoutFollowMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (loutLayoutFollowMeTitle == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301024;
      // The custom views below are matched by declared class. Renaming or replacing one of those
      // classes in the layout without updating this binding fails at this cast.
      TopCpMatchRoomView vCpMatchLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (vCpMatchLiveRoom == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301026;
      TopFollowMeView vFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (vFollowMe == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301033;
      TopBossLingView vTopBossLing = ViewBindings.findChildViewById(rootView, id);
      if (vTopBossLing == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301034;
      TopNotifyEncounterView vTopNotifyEncounter = ViewBindings.findChildViewById(rootView, id);
      if (vTopNotifyEncounter == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301035;
      TopRecomCpRoomView vTopRecomRoom = ViewBindings.findChildViewById(rootView, id);
      if (vTopRecomRoom == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A wrong root type therefore shows
      // up as ClassCastException only when all children are present.
      return new MsgViewTopFollowBinding((RelativeLayout) rootView, close, contentsLayout,
          cpRoomLayout, cpRoomStatus, fansTv, followBtn, followTv, layoutItem01, loutItem01Title,
          loutItem02Img, loutItem02Title, loutLayoutFollowMe, loutLayoutFollowMeBeBossNum,
          loutLayoutFollowMeNum, loutLayoutFollowMeTitle, vCpMatchLiveRoom, vFollowMe, vTopBossLing,
          vTopNotifyEncounter, vTopRecomRoom);
    }
    // Reached only through a break above. getResourceName can throw if the ID does not resolve to
    // a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
