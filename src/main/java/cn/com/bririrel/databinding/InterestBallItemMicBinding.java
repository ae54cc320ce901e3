/*
 * Holds typed references for the mic item layout, R.layout.interest_ball_item_mic: a nickname
 * TextView and the nested binding of its included avatar layout. InterestBallItemMicBindingImpl
 * builds both and registers the nested binding, so invalidating or executing this binding also
 * reaches the avatar binding.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.bririrel.R;

public abstract class InterestBallItemMicBinding extends ViewDataBinding {
  @NonNull
  public final InterestBallItemMicAvatarBinding avatarBinding;

  @NonNull
  public final TextView ballMicNicknameTv;

  public InterestBallItemMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InterestBallItemMicAvatarBinding avatarBinding, TextView nicknameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBinding = avatarBinding;
    this.ballMicNicknameTv = nicknameTv;
  }

  @NonNull
  public static InterestBallItemMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates interest_ball_item_mic into root, attaching it when attachToRoot is true, and returns
   * the binding for that layout.
   */
  @Deprecated
  @NonNull
  public static InterestBallItemMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_ball_item_mic, root, attachToRoot, component);
  }
}
