/*
 * Binds a FrameLayout root that holds a single StateTextView, exposed as tv_title.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MsgItemLayoutRandomWordsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StateTextView tv_title;

  public MsgItemLayoutRandomWordsBinding(@NonNull FrameLayout rootView,
      @NonNull StateTextView tv_title) {
    this.rootView = rootView;
    this.tv_title = tv_title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemLayoutRandomWordsBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: a single null check throws at once, naming
    // the tvTitle resource. The field is named tv_title, while the id searched is tvTitle.
    int id = R.id.tvTitle;
    StateTextView tv_title = ViewBindings.findChildViewById(rootView, id);
    if (tv_title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new MsgItemLayoutRandomWordsBinding((FrameLayout) rootView, tv_title);
  }
}
