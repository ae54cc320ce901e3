/*
 * Wraps only a ConstraintLayout root with no child lookups; it has no bind or inflate, so whoever
 * builds the layout passes its root to the constructor.
 */
package cn.com.elradex.msg.api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MsgViewItemMsgRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public MsgViewItemMsgRightBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
