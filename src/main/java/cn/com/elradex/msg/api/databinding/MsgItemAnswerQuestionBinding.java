/*
 * Wraps a view supplied by the caller as a ViewBinding. There is no inflate or bind, and getRoot
 * returns that same view.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgItemAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public MsgItemAnswerQuestionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
