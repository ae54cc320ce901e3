package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msg.cpspace.ResourceIds;

/**
 * Typed holder for the floating boss layout, whose root must be a ConstraintLayout. Fields are
 * assigned once by bind() and never changed.
 */
public final class TopFloatBossLingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bindCpBtn;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView headRing;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCallMsg;

  @NonNull
  public final TextView tvShowMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopBg;

  public TopFloatBossLingBinding(@NonNull ConstraintLayout rootView, @NonNull Button bindCpBtn,
      @NonNull ImageView bottomBg, @NonNull ImageView headBg, @NonNull ImageView headImg,
      @NonNull ImageView headRing, @NonNull LinearLayout linearLayout, @NonNull TextView tvCallMsg,
      @NonNull TextView tvShowMsg, @NonNull TextView tvTitle, @NonNull TextView tvTopBg) {
    this.rootView = rootView;
    this.bindCpBtn = bindCpBtn;
    this.bottomBg = bottomBg;
    this.headBg = headBg;
    this.headImg = headImg;
    this.headRing = headRing;
    this.linearLayout = linearLayout;
    this.tvCallMsg = tvCallMsg;
    this.tvShowMsg = tvShowMsg;
    this.tvTitle = tvTitle;
    this.tvTopBg = tvTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All ten children are required. A missing one throws a NullPointerException naming the first
   * absent ID, so a partial binding is never returned.
   */
  @NonNull
  public static TopFloatBossLingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block reaches the error path. The ID in id at that point is the one
    // whose lookup returned null.
    missingId: {
      id = ResourceIds.resId2131296557;
      // The result is cast to Button without a check. A layout using another view class for this
      // ID throws ClassCastException here.
      Button bindCpBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindCpBtn == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297924;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297936;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297944;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297965;
      ImageView headRing = ViewBindings.findChildViewById(rootView, id);
      if (headRing == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299480;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301076;
      TextView tvCallMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMsg == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301089;
      TextView tvShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMsg == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301111;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301174;
      TextView tvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBg == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new TopFloatBossLingBinding((ConstraintLayout) rootView, bindCpBtn, bottomBg, headBg,
          headImg, headRing, linearLayout, tvCallMsg, tvShowMsg, tvTitle, tvTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
