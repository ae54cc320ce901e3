/*
 * Declares the abstract data-binding base for the avatar edit layout. The constructor receives
 * eight views in a fixed order and forwards the binding component, root and field count to
 * ViewDataBinding. It keeps only rlAvatarEdit as a public field, and the subclass fills that field
 * from the root slot.
 */
package com.cydanix.member.edit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class FragmentAvatarEditBinding extends ViewDataBinding {
  /**
   * Set by the constructor from its second view argument; the subclass passes slot 0, the layout
   * root, in that position.
   */
  @NonNull
  public final RelativeLayout rlAvatarEdit;

  public FragmentAvatarEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitAvatarView avatarView, RelativeLayout rlAvatarEdit, StateTextView btnTakeGuard,
      StateTextView btnUpdateAvatar, FrameLayout quadeLioContainer, ImageView ivBack,
      UiKitLoadingView loading, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAvatarEdit = rlAvatarEdit;
  }
}
