/*
 * Wraps the invite-friend dialog layout so callers reach its ten child views through typed final
 * fields instead of repeated lookups. inflate builds the view tree and passes it to bind, or bind
 * can be called directly on an existing tree. bind resolves each child by resource id and either
 * returns a fully populated binding or throws. The binding holds no state beyond these references,
 * so it is meaningful only for the tree it was built from.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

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


public final class DialogInviteFriendBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvSubtitle;

  public DialogInviteFriendBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView ivLink, @NonNull ImageView ivQq, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llLink, @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat,
      @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvButton,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.llLink = llLink;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvButton = tvButton;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies parent's layout params but returns the layout's
    // own root, which bind needs; attaching by hand afterwards keeps that root. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // missing.
    int id;
    // The first absent child breaks out of this block; the success path returns inside it, so code
    // after the block runs only on failure.
    missingId: {
      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a StateConstraintLayout, for
      // instance when bind is handed another layout's root.
      return new DialogInviteFriendBinding((StateConstraintLayout) rootView, ivLink, ivQq, ivWechat,
          llLink, llQq, llWechat, tvTitle, tvContent, tvButton, tvSubtitle);
    }
    // Converts the numeric id into its resource name so the exception message points at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
