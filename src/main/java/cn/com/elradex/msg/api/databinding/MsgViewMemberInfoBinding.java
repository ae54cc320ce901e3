/*
 * Binds a member-info layout by walking a fixed list of child ids under a given root. The first id
 * whose view is absent ends the walk with a NullPointerException naming that id. When every lookup
 * succeeds, the root is cast to ConstraintLayout and passed with the found views to the
 * constructor. The constructor keeps the root and a subset of those views as public final fields,
 * and getRoot hands back that root unchanged.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;
import cn.com.elradex.msg.api.view.VideoLivingFloatView;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * Holds references to views found once in bind, so callers read fields instead of repeating
 * findViewById.
 */
public final class MsgViewMemberInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout memberTipsLayout;

  @NonNull
  public final StateLinearLayout mainLayout;

  @NonNull
  public final ImageView meAvatar;

  @NonNull
  public final TextView memberDesc;

  @NonNull
  public final ImageView targetAvatar;

  @NonNull
  public final TextView declaration1;

  @NonNull
  public final TextView declaration2;

  @NonNull
  public final TextView declaration3;

  /**
   * Only assigns references and checks nothing; bind is the path that verifies each view exists,
   * so calling this directly with views from another layout raises no error.
   */
  public MsgViewMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateConstraintLayout layoutMemberInfo,
      @NonNull LinearLayout layoutMemberTips,
      @NonNull LinearLayout msgLayoutAvatar,
      @NonNull LinearLayout msgLayoutFixMoive,
      @NonNull LinearLayout msgLayoutInterest,
      @NonNull LinearLayout msgLayoutLove,
      @NonNull StateLinearLayout msgLayoutMain,
      @NonNull ImageView msgMeAvatar,
      @NonNull TextView msgMemberDesc,
      @NonNull ImageView msgTargetAvatar,
      @NonNull TextView msgTvDeclaration1,
      @NonNull TextView msgTvDeclaration2,
      @NonNull TextView msgTvDeclaration3,
      @NonNull VideoLivingFloatView msgVideoLiving) {
    this.rootView = rootView;
    this.memberTipsLayout = layoutMemberTips;
    this.mainLayout = msgLayoutMain;
    this.meAvatar = msgMeAvatar;
    this.memberDesc = msgMemberDesc;
    this.targetAvatar = msgTargetAvatar;
    this.declaration1 = msgTvDeclaration1;
    this.declaration2 = msgTvDeclaration2;
    this.declaration3 = msgTvDeclaration3;
  }

  /**
   * Bind msg view member info binding.
   *
   * @param rootView	the root view
   * @return the msg view member info binding
   */
  @NonNull
  public static MsgViewMemberInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the error message below resolves to a name.
    int id;
    // Each lookup sets id, searches the root and its descendants, and breaks out on null; success
    // returns from inside the block, so falling past its end happens only through such a break.
    // Order decides which missing id gets reported: if both layout_member_info and
    // msg_video_living are absent, the message names layout_member_info.
    missingId: {
      id = R.id.layout_member_info;
      StateConstraintLayout layoutMemberInfo = rootView.findViewById(id);
      if (layoutMemberInfo == null) {
        break missingId;
      }

      id = R.id.layout_member_tips;
      LinearLayout layoutMemberTips = rootView.findViewById(id);
      if (layoutMemberTips == null) {
        break missingId;
      }

      id = R.id.msg_layout_avatar;
      LinearLayout msgLayoutAvatar = rootView.findViewById(id);
      if (msgLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.msg_layout_fix_moive;
      LinearLayout msgLayoutFixMoive = rootView.findViewById(id);
      if (msgLayoutFixMoive == null) {
        break missingId;
      }

      id = R.id.msg_layout_interest;
      LinearLayout msgLayoutInterest = rootView.findViewById(id);
      if (msgLayoutInterest == null) {
        break missingId;
      }

      id = R.id.msg_layout_love;
      LinearLayout msgLayoutLove = rootView.findViewById(id);
      if (msgLayoutLove == null) {
        break missingId;
      }

      id = R.id.msg_layout_main;
      StateLinearLayout msgLayoutMain = rootView.findViewById(id);
      if (msgLayoutMain == null) {
        break missingId;
      }

      id = R.id.msg_me_avatar;
      ImageView msgMeAvatar = rootView.findViewById(id);
      if (msgMeAvatar == null) {
        break missingId;
      }

      id = R.id.msg_member_desc;
      TextView msgMemberDesc = rootView.findViewById(id);
      if (msgMemberDesc == null) {
        break missingId;
      }

      id = R.id.msg_target_avatar;
      ImageView msgTargetAvatar = rootView.findViewById(id);
      if (msgTargetAvatar == null) {
        break missingId;
      }

      id = R.id.msg_tv_declaration1;
      TextView msgTvDeclaration1 = rootView.findViewById(id);
      if (msgTvDeclaration1 == null) {
        break missingId;
      }

      id = R.id.msg_tv_declaration2;
      TextView msgTvDeclaration2 = rootView.findViewById(id);
      if (msgTvDeclaration2 == null) {
        break missingId;
      }

      id = R.id.msg_tv_declaration3;
      TextView msgTvDeclaration3 = rootView.findViewById(id);
      if (msgTvDeclaration3 == null) {
        break missingId;
      }

      id = R.id.msg_video_living;
      VideoLivingFloatView msgVideoLiving = rootView.findViewById(id);
      if (msgVideoLiving == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than the missing-id error.
      return new MsgViewMemberInfoBinding((ConstraintLayout) rootView, layoutMemberInfo,
          layoutMemberTips, msgLayoutAvatar, msgLayoutFixMoive, msgLayoutInterest, msgLayoutLove,
          msgLayoutMain, msgMeAvatar, msgMemberDesc, msgTargetAvatar, msgTvDeclaration1,
          msgTvDeclaration2, msgTvDeclaration3, msgVideoLiving);
    }
    // getResourceName turns the failed numeric id into its package-qualified name of the form
    // package:id/entry, for example ending in id/msg_member_desc when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
