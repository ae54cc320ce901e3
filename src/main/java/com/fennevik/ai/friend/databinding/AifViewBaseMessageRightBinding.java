/*
 * Binds the right-side base message layout, which has the same shape as the left-side one: a
 * ConstraintLayout root with avatarView, flContent, ivSendFailed and tvTime. Each inflate overload
 * returns the result of bind, which looks up the four children in that order and throws
 * NullPointerException at the first absent one, naming it by resource name. A successful bind
 * therefore guarantees all four views are present. The fields are final, so they remain tied to
 * the views of the root given to bind.
 */
package com.fennevik.ai.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** View binding of layout/aif_view_base_message_right.xml. */
public final class AifViewBaseMessageRightBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.daltavia.core.uikit.view.UiKitAvatarView avatarView;

  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.ImageView ivSendFailed;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Only bind creates instances, once the four lookups have returned non-null views.
   */
  private AifViewBaseMessageRightBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.daltavia.core.uikit.view.UiKitAvatarView avatarView, @NonNull android.widget.FrameLayout flContent, @NonNull android.widget.ImageView ivSendFailed, @NonNull android.widget.TextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.flContent = flContent;
    this.ivSendFailed = ivSendFailed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifViewBaseMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; layout parameters are left at their defaults until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifViewBaseMessageRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the separate addView call below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.aif_view_base_message_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifViewBaseMessageRightBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and leaves id set to the failed
    // lookup; for example, a missing tvTime fails only after the other three lookups succeeded,
    // and the message names tvTime.
    missingId: {
      id = R.id.avatarView;
      com.daltavia.core.uikit.view.UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.flContent;
      android.widget.FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }
      id = R.id.ivSendFailed;
      android.widget.ImageView ivSendFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFailed == null) {
        break missingId;
      }
      id = R.id.tvTime;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // A root view that is not a ConstraintLayout throws ClassCastException here rather than a
      // missing-view error.
      return new AifViewBaseMessageRightBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarView, flContent, ivSendFailed, tvTime);
    }
    // id here is the first id whose lookup returned null, turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
