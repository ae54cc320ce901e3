/*
 * Abstract data-binding base for msg_dialog_liked_me_unlock that holds its two TextView buttons.
 * The inflate methods delegate to ViewDataBinding.inflateInternal with this layout, and
 * MsgDialogLikedMeUnlockBindingImpl supplies the concrete object.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.msg.api.R;

public abstract class MsgDialogLikedMeUnlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView goCardButton;

  @NonNull
  public final TextView goLiveButton;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the concrete subclass passes 0.
   */
  public MsgDialogLikedMeUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goCardButton, TextView goLiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goCardButton = goCardButton;
    this.goLiveButton = goLiveButton;
  }

  @NonNull
  public static MsgDialogLikedMeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so callers of this form need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgDialogLikedMeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.msg_dialog_liked_me_unlock, parent, attachToParent, component);
  }
}
