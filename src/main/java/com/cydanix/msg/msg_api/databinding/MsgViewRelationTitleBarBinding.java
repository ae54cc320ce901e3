/*
 * Holds typed references to the children of one inflated layout whose root is a ConstraintLayout:
 * a UiKitWaveView, a StateTextView and plain image and text views. The static bind method looks
 * each child up under the given root by a ResourceIds constant, in declaration order, and passes
 * the results to the constructor. The first lookup that returns null ends the scan and becomes a
 * NullPointerException naming that id. The class only binds an existing view tree, so inflating
 * the layout is left to the caller.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitWaveView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import app.msg.cpspace.ResourceIds;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; a new tree needs a new call to bind.
 */
public final class MsgViewRelationTitleBarBinding implements ViewBinding {
  /**
   * Same object as rlTvLayout: bind passes the cast root for both, so both fields and getRoot
   * refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitWaveView attendLayout;

  @NonNull
  public final ImageView attendWaveImg;

  @NonNull
  public final ImageView attentionBtn;

  @NonNull
  public final ImageView attentionTv;

  @NonNull
  public final ImageView followImg;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final ImageView followLine;

  @NonNull
  public final ImageView followTv;

  /**
   * Not looked up by id: bind fills it with the root view itself, not with a child.
   */
  @NonNull
  public final ConstraintLayout rlTvLayout;

  @NonNull
  public final TextView toFansTv;

  @NonNull
  public final TextView toFollowTv;

  /**
   * Declared as the uikit StateTextView, so the child found under its id must be that class, or
   * the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final StateTextView tvAttention;

  @NonNull
  public final TextView tvAttentionNumV2;

  @NonNull
  public final TextView tvAttentionV2;

  @NonNull
  public final TextView tvAttentionWaveNum;

  @NonNull
  public final TextView tvFollowNumv2;

  public MsgViewRelationTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitWaveView attendLayout, @NonNull ImageView attendWaveImg,
      @NonNull ImageView attentionBtn, @NonNull ImageView attentionTv, @NonNull ImageView followImg,
      @NonNull ImageView followIv, @NonNull ImageView followLine, @NonNull ImageView followTv,
      @NonNull ConstraintLayout rlTvLayout, @NonNull TextView toFansTv,
      @NonNull TextView toFollowTv, @NonNull StateTextView tvAttention,
      @NonNull TextView tvAttentionNumV2, @NonNull TextView tvAttentionV2,
      @NonNull TextView tvAttentionWaveNum, @NonNull TextView tvFollowNumv2) {
    this.rootView = rootView;
    this.attendLayout = attendLayout;
    this.attendWaveImg = attendWaveImg;
    this.attentionBtn = attentionBtn;
    this.attentionTv = attentionTv;
    this.followImg = followImg;
    this.followIv = followIv;
    this.followLine = followLine;
    this.followTv = followTv;
    this.rlTvLayout = rlTvLayout;
    this.toFansTv = toFansTv;
    this.toFollowTv = toFollowTv;
    this.tvAttention = tvAttention;
    this.tvAttentionNumV2 = tvAttentionNumV2;
    this.tvAttentionV2 = tvAttentionV2;
    this.tvAttentionWaveNum = tvAttentionWaveNum;
    this.tvFollowNumv2 = tvFollowNumv2;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout to meet the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewRelationTitleBarBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the child that was not found,
    // which the exception message then names.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the return and falls through to
    // the exception below; control leaves through the return only when every lookup succeeds.
    missingId: {
      id = ResourceIds.resId2131296464;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the generic result takes its type from this local variable.
      UiKitWaveView attendLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendLayout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298101;
      ImageView attendWaveImg = ViewBindings.findChildViewById(rootView, id);
      if (attendWaveImg == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298119;
      ImageView attentionBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentionBtn == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298754;
      ImageView attentionTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionTv == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298758;
      ImageView followImg = ViewBindings.findChildViewById(rootView, id);
      if (followImg == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298760;
      ImageView followIv = ViewBindings.findChildViewById(rootView, id);
      if (followIv == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300024;
      ImageView followLine = ViewBindings.findChildViewById(rootView, id);
      if (followLine == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300025;
      ImageView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout rlTvLayout = (ConstraintLayout) rootView;

      id = ResourceIds.resId2131300035;
      TextView toFansTv = ViewBindings.findChildViewById(rootView, id);
      if (toFansTv == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300043;
      TextView toFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (toFollowTv == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300046;
      StateTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301259;
      TextView tvAttentionNumV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNumV2 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301881;
      TextView tvAttentionV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionV2 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302214;
      TextView tvAttentionWaveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionWaveNum == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302948;
      TextView tvFollowNumv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumv2 == null) {
        break missingId;
      }

      // rlTvLayout is passed twice, once as rootView and once as the rlTvLayout field.
      return new MsgViewRelationTitleBarBinding(rlTvLayout, attendLayout,
          attendWaveImg, attentionBtn, attentionTv, followImg, followIv, followLine, followTv,
          rlTvLayout, toFansTv, toFollowTv, tvAttention, tvAttentionNumV2, tvAttentionV2,
          tvAttentionWaveNum, tvFollowNumv2);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
