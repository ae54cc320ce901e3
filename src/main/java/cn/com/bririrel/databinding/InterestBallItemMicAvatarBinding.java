/*
 * Holds typed references to the avatar, number and status views of the mic avatar item, set once
 * by InterestBallItemMicAvatarBindingImpl. It has no inflate() of its own.
 * InterestBallItemMicBinding exposes it as avatarBinding, the binding of its included avatar
 * layout.
 */
package cn.com.bririrel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitWaveView;

public abstract class InterestBallItemMicAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final ImageView micNumBg;

  @NonNull
  public final TextView ballMicNumTv;

  @NonNull
  public final ImageView ballMicStatusIv;

  @NonNull
  public final TextView ballMicStatusTv;

  /**
   * Arguments are positional, so the subclass must match this order; two ImageViews or two
   * TextViews could be swapped without a compile error.
   */
  public InterestBallItemMicAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout avatarFl, ImageView avatarIv, RelativeLayout rootRl,
      UiKitWaveView avatarWv, ImageView micNumBg, TextView micNumTv, ImageView micStatusIv,
      RelativeLayout micStatusRl, TextView micStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.rootRl = rootRl;
    this.micNumBg = micNumBg;
    this.ballMicNumTv = micNumTv;
    this.ballMicStatusIv = micStatusIv;
    this.ballMicStatusTv = micStatusTv;
  }
}
