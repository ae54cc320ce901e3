package com.cydanix.msg.msg_api.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are mutable, and nothing in this class sets them. getRoot returns whatever rootView holds
 * when called.
 */
public final class MsgItemHolderWeddingInviteRightBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView tvMsg;

  @NonNull
  public TextView tvName;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
