/*
 * Exposes the agree button, avatar image, info text and nickname text of one
 * interest_ball_dialog_item_apply row, and inflates that layout via
 * ViewDataBinding.inflateInternal. inflateFrom passes the default component to the deprecated
 * inflateWithBinding. The cast in inflateWithBinding assumes the mapper returns
 * InterestBallDialogItemApplyBindingImpl for this layout id.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.bririrel.R;

public abstract class InterestBallDialogItemApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeBt;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Only avatarIv is an ImageView. Each view arrives here already cast by the subclass from its
   * mapped slot.
   */
  public InterestBallDialogItemApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreeBt, ImageView avatarIv, TextView infoTv,
      TextView nicknameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBt = agreeBt;
    this.avatarIv = avatarIv;
    this.infoTv = infoTv;
    this.nicknameTv = nicknameTv;
  }

  @NonNull
  public static InterestBallDialogItemApplyBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithBinding(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestBallDialogItemApplyBinding inflateWithBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return (InterestBallDialogItemApplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interest_ball_dialog_item_apply, parent, attachToParent, dataBindingComponent);
  }
}
