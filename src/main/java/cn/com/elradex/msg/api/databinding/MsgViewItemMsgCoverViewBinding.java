/*
 * Binds a message item with an avatar, a cover image, a time label and a bottom text, all under
 * one ConstraintLayout. bind resolves four children by id, reuses the root itself as the state
 * layout, and passes everything to the constructor. The constructor keeps the root, avatar, cover
 * and time as public fields. A missing child stops the lookup and raises NullPointerException with
 * that id's name.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

public final class MsgViewItemMsgCoverViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView customAvatarWithRole;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView msgItemTime;

  public MsgViewItemMsgCoverViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customAvatarWithRole, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout msgItemState, @NonNull TextView msgItemTime,
      @NonNull TextView tvMsgItemBottomBlank) {
    this.rootView = rootView;
    this.customAvatarWithRole = customAvatarWithRole;
    this.ivCover = ivCover;
    this.msgItemTime = msgItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMsgCoverViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.customAvatarWithRole;
      ImageView customAvatarWithRole = rootView.findViewById(id);
      if (customAvatarWithRole == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // No lookup is done for the state layout because the root serves as it; this cast can fail
      // only on a non-ConstraintLayout root, and it never triggers the missing-id path.
      ConstraintLayout msgItemState = (ConstraintLayout) rootView;

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_bottom_blank;
      TextView tvMsgItemBottomBlank = rootView.findViewById(id);
      if (tvMsgItemBottomBlank == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts refer to the same object.
      return new MsgViewItemMsgCoverViewBinding((ConstraintLayout) rootView, customAvatarWithRole,
          ivCover, msgItemState, msgItemTime, tvMsgItemBottomBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
