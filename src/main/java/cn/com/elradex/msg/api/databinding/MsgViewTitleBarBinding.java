/*
 * Binds a chat title bar whose root is a RelativeLayout. bind looks up each required child id in
 * turn and throws a NullPointerException with the resource name of the first one missing. Once all
 * are found it builds the binding, which keeps the root privately behind getRoot and exposes a set
 * of the text and image views as public final fields.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

public final class MsgViewTitleBarBinding implements ViewBinding {
    /**
     * Private, so code outside the class reaches the root only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

  @NonNull
  public final TextView centerNickname;

  @NonNull
  public final ImageView intimacyIcon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView addPlaymate;

  /**
   * When built by bind, msgLayoutTitlebar receives the same cast root as rootView; it, the online
   * icon, the avatar frame and the center layout are required by bind but get no field.
   */
  public MsgViewTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msgCenterNickname,
      @NonNull ImageView msgIntimacy,
      @NonNull ImageView msgIvAvatar,
      @NonNull ImageView msgIvLeft,
      @NonNull ImageView msgIvMore,
      @NonNull ImageView msgIvOnline,
      @NonNull ImageView msgIvOpen,
      @NonNull FrameLayout msgLayoutAvatar,
      @NonNull LinearLayout msgLayoutCenter,
      @NonNull RelativeLayout msgLayoutTitlebar,
      @NonNull TextView msgTvNickename,
      @NonNull TextView msgTvFollow,
      @NonNull TextView msgTvAddPlaymate) {
    this.rootView = rootView;
    this.centerNickname = msgCenterNickname;
    this.intimacyIcon = msgIntimacy;
    this.avatar = msgIvAvatar;
    this.leftIcon = msgIvLeft;
    this.moreIcon = msgIvMore;
    this.openIcon = msgIvOpen;
    this.nickname = msgTvNickename;
    this.followButton = msgTvFollow;
    this.addPlaymate = msgTvAddPlaymate;
  }

  /**
   * Bind msg view title bar binding.
   *
   * @param rootView	the root view
   * @return the msg view title bar binding
   */
  @NonNull
  public static MsgViewTitleBarBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so a break leaves it holding the id whose view was not
    // found.
    int id;
    // Lookups run in a fixed order and the first null determines the error: if msg_iv_online and
    // msg_tv_follow are both absent, msg_iv_online is named. Success returns from inside the
    // block, so it is left early only through a break.
    missingId: {
      id = R.id.msg_center_nickname;
      TextView msgCenterNickname = rootView.findViewById(id);
      if (msgCenterNickname == null) {
        break missingId;
      }

      id = R.id.msg_intimacy;
      ImageView msgIntimacy = rootView.findViewById(id);
      if (msgIntimacy == null) {
        break missingId;
      }

      id = R.id.msg_iv_avatar;
      ImageView msgIvAvatar = rootView.findViewById(id);
      if (msgIvAvatar == null) {
        break missingId;
      }

      id = R.id.msg_iv_left;
      ImageView msgIvLeft = rootView.findViewById(id);
      if (msgIvLeft == null) {
        break missingId;
      }

      id = R.id.msg_iv_more;
      ImageView msgIvMore = rootView.findViewById(id);
      if (msgIvMore == null) {
        break missingId;
      }

      id = R.id.msg_iv_online;
      ImageView msgIvOnline = rootView.findViewById(id);
      if (msgIvOnline == null) {
        break missingId;
      }

      id = R.id.msg_iv_open;
      ImageView msgIvOpen = rootView.findViewById(id);
      if (msgIvOpen == null) {
        break missingId;
      }

      // Here this id must resolve to a FrameLayout; a view of another type under this id would
      // fail the assignment with ClassCastException.
      id = R.id.msg_layout_avatar;
      FrameLayout msgLayoutAvatar = rootView.findViewById(id);
      if (msgLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.msg_layout_center;
      LinearLayout msgLayoutCenter = rootView.findViewById(id);
      if (msgLayoutCenter == null) {
        break missingId;
      }

      // Cast before the last three lookups: a root that is not a RelativeLayout throws
      // ClassCastException here, ahead of any missing-id error for the nickname, follow or
      // add-playmate views.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.msg_tv_nickename;
      TextView msgTvNickename = rootView.findViewById(id);
      if (msgTvNickename == null) {
        break missingId;
      }

      id = R.id.msg_tv_follow;
      TextView msgTvFollow = rootView.findViewById(id);
      if (msgTvFollow == null) {
        break missingId;
      }

      id = R.id.msg_tv_add_playmate;
      TextView msgTvAddPlaymate = rootView.findViewById(id);
      if (msgTvAddPlaymate == null) {
        break missingId;
      }

      // rootView is cast again here and root is also passed as msgLayoutTitlebar, so both
      // arguments are the same object.
      return new MsgViewTitleBarBinding((RelativeLayout) rootView, msgCenterNickname, msgIntimacy,
          msgIvAvatar, msgIvLeft, msgIvMore, msgIvOnline, msgIvOpen, msgLayoutAvatar,
          msgLayoutCenter, root, msgTvNickename, msgTvFollow, msgTvAddPlaymate);
    }
    // getResourceName gives a package-qualified name such as package:id/msg_tv_follow for the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
