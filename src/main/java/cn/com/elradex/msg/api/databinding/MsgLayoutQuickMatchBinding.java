/*
 * Wraps a plain View as a ViewBinding without looking up any children; getRoot returns exactly the
 * view given to the constructor.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgLayoutQuickMatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public MsgLayoutQuickMatchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
