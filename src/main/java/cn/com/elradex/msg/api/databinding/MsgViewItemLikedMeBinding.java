/*
 * Binds a card-shaped list item to typed view references. bind looks up ten child views by id
 * under a CardView root and stops at the first one it cannot find, reporting that id by name. When
 * all ten are found, it passes them to the constructor. The object keeps the root and four of
 * those views as public final fields, so callers reach them without searching again. There is no
 * inflate method here, so the caller must inflate the layout and hand its root to bind.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

public final class MsgViewItemLikedMeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivNewLike;

  @NonNull
  public final AppCompatImageView ivSayHello;

  @NonNull
  public final TextView tvAdvantageLabel;

  /**
   * Only rootView, ivAvatar, ivNewLike, ivSayHello and tvAdvantageLabel are stored; the other
   * arguments are still annotated non-null.
   */
  public MsgViewItemLikedMeBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBgVocer, @NonNull AppCompatImageView ivLock,
      @NonNull ImageView ivNewLike, @NonNull AppCompatImageView ivOnlineState,
      @NonNull AppCompatImageView ivSayHello, @NonNull LinearLayoutCompat layoutOnlineState,
      @NonNull ConstraintLayout msgItemState, @NonNull TextView tvAdvantageLabel,
      @NonNull TextView tvOnlineState) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNewLike = ivNewLike;
    this.ivSayHello = ivSayHello;
    this.tvAdvantageLabel = tvAdvantageLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemLikedMeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // Lookups run in this fixed order, and only the first miss is reported: if both iv_lock and
      // iv_say_hello are absent, the message names iv_lock.
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_vocer;
      AppCompatImageView ivBgVocer = rootView.findViewById(id);
      if (ivBgVocer == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new_like;
      ImageView ivNewLike = rootView.findViewById(id);
      if (ivNewLike == null) {
        break missingId;
      }

      id = R.id.iv_online_state;
      AppCompatImageView ivOnlineState = rootView.findViewById(id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_say_hello;
      AppCompatImageView ivSayHello = rootView.findViewById(id);
      if (ivSayHello == null) {
        break missingId;
      }

      id = R.id.layout_online_state;
      LinearLayoutCompat layoutOnlineState = rootView.findViewById(id);
      if (layoutOnlineState == null) {
        break missingId;
      }

      id = R.id.msg_item_state;
      ConstraintLayout msgItemState = rootView.findViewById(id);
      if (msgItemState == null) {
        break missingId;
      }

      id = R.id.tv_advantage_label;
      TextView tvAdvantageLabel = rootView.findViewById(id);
      if (tvAdvantageLabel == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other root type throws ClassCastException here
      // even though every child was found.
      return new MsgViewItemLikedMeBinding((CardView) rootView, ivAvatar, ivBgVocer, ivLock,
          ivNewLike, ivOnlineState, ivSayHello, layoutOnlineState, msgItemState, tvAdvantageLabel,
          tvOnlineState);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
