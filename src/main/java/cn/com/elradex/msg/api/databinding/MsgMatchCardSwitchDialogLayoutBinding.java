/*
 * Declares the data-binding class for the match-card switch dialog layout. Because the class is
 * abstract, the instances that inflate returns come from a concrete subclass. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with msg_match_card_switch_dialog_layout.
 * The shorter one fills in the default binding component from DataBindingUtil. The class holds the
 * top and bottom views as fields.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.msg.api.R;

public abstract class MsgMatchCardSwitchDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  /**
   * The images and four texts are passed in but only topView and bottomView become fields here.
   */
  public MsgMatchCardSwitchDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageOne, ImageView imageTwo, TextView textOne,
      TextView textThree, TextView textTwo, TextView textFour, View topView, View bottomView) {
    // The binding component, root and local field count go to ViewDataBinding, which manages the
    // root view and its observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.bottomView = bottomView;
  }

  @NonNull
  public static MsgMatchCardSwitchDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null if none
    // was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgMatchCardSwitchDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching to parent only if attachToParent is true, and
    // returns the binding for its root cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.msg_match_card_switch_dialog_layout, parent, attachToParent, component);
  }
}
