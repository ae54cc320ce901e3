/*
 * Holds typed references to a layout rooted at a ConstraintLayout that contains buttons, image
 * views, a LinearLayout and text views. bind resolves ten children through ResourceIds constants
 * and then seven through R.id, in declaration order. Only after all seventeen are found does it
 * cast the root and build the holder. The first child that is missing ends the scan with a
 * NullPointerException naming its id.
 */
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
 * Fields are final and assigned once, so a binding cannot be repointed at another view tree.
 */
public final class TopFloatBossLingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as Button, so the child under its id must be a Button, or the assignment in bind
   * throws ClassCastException.
   */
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

  /**
   * Found by id like the other children; it is not the root.
   */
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

  /**
   * These seven fields use fully qualified android.widget types, the same classes as the imports,
   * and bind finds them by R.id instead of ResourceIds constants.
   */
  @NonNull
  public final android.widget.ImageView imageView1;

  @NonNull
  public final android.widget.ImageView imageView3;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.TextView textView4;

  /**
   * Looked up by R.id.button, apart from bindCpBtn, which comes from a ResourceIds constant; bind
   * requires both.
   */
  @NonNull
  public final android.widget.Button button;

  public TopFloatBossLingBinding(@NonNull ConstraintLayout rootView, @NonNull Button bindCpBtn,
      @NonNull ImageView bottomBg, @NonNull ImageView headBg, @NonNull ImageView headImg,
      @NonNull ImageView headRing, @NonNull LinearLayout linearLayout, @NonNull TextView tvCallMsg,
      @NonNull TextView tvShowMsg, @NonNull TextView tvTitle, @NonNull TextView tvTopBg, @NonNull android.widget.ImageView imageView1, @NonNull android.widget.ImageView imageView3, @NonNull android.widget.TextView textView1, @NonNull android.widget.TextView textView2, @NonNull android.widget.TextView textView3, @NonNull android.widget.TextView textView4, @NonNull android.widget.Button button) {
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
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.button = button;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout for the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFloatBossLingBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the exception can name the first child that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the exception
    // code below.
    missingId: {
      id = ResourceIds.resId2131296557;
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

      // The remaining lookups switch from ResourceIds constants to R.id, with the same null check
      // and break.
      id = R.id.imageView1;
      android.widget.ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      android.widget.ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView1;
      android.widget.TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      android.widget.TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      android.widget.TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      android.widget.TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.button;
      android.widget.Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seventeen
      // children were found.
      return new TopFloatBossLingBinding((ConstraintLayout) rootView, bindCpBtn, bottomBg, headBg,
          headImg, headRing, linearLayout, tvCallMsg, tvShowMsg, tvTitle, tvTopBg, imageView1, imageView3, textView1, textView2, textView3, textView4, button);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, in place of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
