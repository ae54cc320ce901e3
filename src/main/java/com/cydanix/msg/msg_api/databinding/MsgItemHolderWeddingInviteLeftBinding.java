/*
 * Holds the views of a wedding-invite row on the left: an avatar view, a message text, a name and
 * a time, all under a ConstraintLayout root. bind resolves the four children in order and builds
 * the binding, or throws naming the first id it could not find.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class MsgItemHolderWeddingInviteLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView imgHead;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public MsgItemHolderWeddingInviteLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView imgHead, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderWeddingInviteLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from the ids searched here. imgHead is found under the avatarView id,
      // and below, tvMsg is found under the statusText id. A layout change must keep those ids,
      // not ids that match the field names.
      id = R.id.avatarView;
      UiKitAvatarView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, because the constructor takes that type.
      return new MsgItemHolderWeddingInviteLeftBinding((ConstraintLayout) rootView, imgHead, tvMsg,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
