/*
 * Holds typed references to the views of the member-info dialog layout,
 * R.layout.interest_ball_dialog_member_info, so callers reach each view through a field instead of
 * findViewById. InterestBallDialogMemberInfoBindingImpl looks the views up and hands them to the
 * constructor, which stores them once in final fields. Callers create an instance through
 * inflate(), which inflates that layout and returns the binding with its fields ready to use.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.bririrel.R;

public abstract class InterestBallDialogMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView ballDialogInfoBaseTv;

  @NonNull
  public final LinearLayout ballDialogInfoButtonsLl;

  @NonNull
  public final TextView ballDialogInfoChatBt;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView ballDialogInfoExitBt;

  @NonNull
  public final View ballDialogInfoExitDivider;

  @NonNull
  public final TextView ballDialogInfoInviteBt;

  @NonNull
  public final TextView ballDialogInfoLikeBt;

  @NonNull
  public final LinearLayout ballDialogInfoLikeLl;

  @NonNull
  public final TextView ballDialogInfoLoveTv;

  @NonNull
  public final TextView ballDialogInfoMicBt;

  @NonNull
  public final View ballDialogInfoMicDivider;

  @NonNull
  public final TextView ballDialogInfoNicknameTv;

  @NonNull
  public final TextView sameTags;

  @NonNull
  public final TextView ballDialogInfoSendBt;

  /**
   * Every argument is positional and many share the type TextView, so the subclass must pass views
   * in exactly this order. Swapping two TextView arguments still compiles but would put, say, the
   * nickname view into ballDialogInfoSendBt.
   */
  public InterestBallDialogMemberInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarIv, TextView baseTv, LinearLayout buttonsLl,
      TextView chatBt, ImageView closeBt, LinearLayout ballDialogInfoContentLl, TextView exitBt,
      View exitDivider, TextView inviteBt, TextView likeBt, LinearLayout likeLl, TextView loveTv,
      TextView micBt, View micDivider, TextView nicknameTv, TextView sameTags, TextView sendBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.ballDialogInfoBaseTv = baseTv;
    this.ballDialogInfoButtonsLl = buttonsLl;
    this.ballDialogInfoChatBt = chatBt;
    this.closeBt = closeBt;
    this.ballDialogInfoExitBt = exitBt;
    this.ballDialogInfoExitDivider = exitDivider;
    this.ballDialogInfoInviteBt = inviteBt;
    this.ballDialogInfoLikeBt = likeBt;
    this.ballDialogInfoLikeLl = likeLl;
    this.ballDialogInfoLoveTv = loveTv;
    this.ballDialogInfoMicBt = micBt;
    this.ballDialogInfoMicDivider = micDivider;
    this.ballDialogInfoNicknameTv = nicknameTv;
    this.sameTags = sameTags;
    this.ballDialogInfoSendBt = sendBt;
  }

  @NonNull
  public static InterestBallDialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The four-argument overload is the one that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the dialog layout under root. When attachToRoot is true the inflated view is added to
   * root, and a null root returns the view unattached. The component is passed on to data binding
   * for this instance, and the result is typed by the generic return of inflateInternal().
   */
  @Deprecated
  @NonNull
  public static InterestBallDialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_ball_dialog_member_info, root, attachToRoot, component);
  }
}
