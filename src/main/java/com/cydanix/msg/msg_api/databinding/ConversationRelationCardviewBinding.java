/*
 * Wraps a CardView as a ViewBinding whose only content is its root. No child views are bound, and
 * the constructor is the only way to create one.
 */
package com.cydanix.msg.msg_api.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ConversationRelationCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  public ConversationRelationCardviewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
