/*
 * Wraps a RelativeLayout root and nothing else; with no bind or inflate here, callers must
 * construct it from a root that is already built.
 */
package cn.com.elradex.msg.api.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgViewItemPopupMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public MsgViewItemPopupMenuBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
