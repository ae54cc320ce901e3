/*
 * Wraps a given LinearLayout as a ViewBinding; it looks up no children, and getRoot returns
 * exactly the view passed in.
 */
package cn.com.elradex.msg.api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgItemLayoutMultiEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public MsgItemLayoutMultiEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
