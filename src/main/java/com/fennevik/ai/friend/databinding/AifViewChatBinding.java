/*
 * Binds the chat layout, a ConstraintLayout root holding a content frame and text, left and right
 * avatar images, their frames and nickname texts, a voice image, three feedback texts and a
 * feedback result text. Inflation goes through one of the two inflate overloads, or a caller binds
 * an existing root directly; either way bind resolves all thirteen children in declaration order.
 * The first child it cannot find stops binding with a NullPointerException naming that child's
 * resource id, so a returned binding has every field filled. Left-side and right-side views are
 * bound together, so the layout must contain both sides even if only one is shown at a time. All
 * fields are final and fixed after construction.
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

/** View binding of layout/aif_view_chat.xml. */
public final class AifViewChatBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.ImageView ivAvatarRight;

  @NonNull
  public final android.widget.ImageView ivAvatarLeft;

  @NonNull
  public final android.widget.FrameLayout flAvatarLeft;

  @NonNull
  public final android.widget.FrameLayout flAvatarRight;

  @NonNull
  public final android.widget.TextView tvNicknameLeft;

  @NonNull
  public final android.widget.TextView tvNicknameRight;

  @NonNull
  public final android.widget.ImageView ivVoice;

  @NonNull
  public final android.widget.TextView tvFeedback11;

  @NonNull
  public final android.widget.TextView tvFeedback12;

  @NonNull
  public final android.widget.TextView tvFeedback13;

  @NonNull
  public final android.widget.TextView tvFeedbackResult;

  /**
   * Private; bind is the only caller, and it passes thirteen children that it has already checked
   * for null, plus the cast root.
   */
  private AifViewChatBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.FrameLayout flContent, @NonNull android.widget.TextView tvContent, @NonNull android.widget.ImageView ivAvatarRight, @NonNull android.widget.ImageView ivAvatarLeft, @NonNull android.widget.FrameLayout flAvatarLeft, @NonNull android.widget.FrameLayout flAvatarRight, @NonNull android.widget.TextView tvNicknameLeft, @NonNull android.widget.TextView tvNicknameRight, @NonNull android.widget.ImageView ivVoice, @NonNull android.widget.TextView tvFeedback11, @NonNull android.widget.TextView tvFeedback12, @NonNull android.widget.TextView tvFeedback13, @NonNull android.widget.TextView tvFeedbackResult) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvContent = tvContent;
    this.ivAvatarRight = ivAvatarRight;
    this.ivAvatarLeft = ivAvatarLeft;
    this.flAvatarLeft = flAvatarLeft;
    this.flAvatarRight = flAvatarRight;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.ivVoice = ivVoice;
    this.tvFeedback11 = tvFeedback11;
    this.tvFeedback12 = tvFeedback12;
    this.tvFeedback13 = tvFeedback13;
    this.tvFeedbackResult = tvFeedbackResult;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifViewChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves attaching and layout
    // parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifViewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still shapes the layout
    // parameters; the explicit addView below then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.aif_view_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifViewChatBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which view is reported when several are missing: with both
    // tvNicknameLeft and ivVoice absent, the search breaks at tvNicknameLeft, the seventh lookup,
    // and ivVoice is never checked.
    missingId: {
      id = R.id.flContent;
      android.widget.FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }
      id = R.id.tvContent;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.ivAvatarRight;
      android.widget.ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }
      id = R.id.ivAvatarLeft;
      android.widget.ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }
      id = R.id.flAvatarLeft;
      android.widget.FrameLayout flAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarLeft == null) {
        break missingId;
      }
      id = R.id.flAvatarRight;
      android.widget.FrameLayout flAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarRight == null) {
        break missingId;
      }
      id = R.id.tvNicknameLeft;
      android.widget.TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }
      id = R.id.tvNicknameRight;
      android.widget.TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }
      id = R.id.ivVoice;
      android.widget.ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }
      id = R.id.tvFeedback11;
      android.widget.TextView tvFeedback11 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback11 == null) {
        break missingId;
      }
      id = R.id.tvFeedback12;
      android.widget.TextView tvFeedback12 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback12 == null) {
        break missingId;
      }
      id = R.id.tvFeedback13;
      android.widget.TextView tvFeedback13 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback13 == null) {
        break missingId;
      }
      id = R.id.tvFeedbackResult;
      android.widget.TextView tvFeedbackResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackResult == null) {
        break missingId;
      }
      // The root cast happens last, so missing-child errors take priority over ClassCastException
      // for a root that is not a ConstraintLayout.
      return new AifViewChatBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, flContent, tvContent, ivAvatarRight, ivAvatarLeft, flAvatarLeft, flAvatarRight, tvNicknameLeft, tvNicknameRight, ivVoice, tvFeedback11, tvFeedback12, tvFeedback13, tvFeedbackResult);
    }
    // Converts the failing id into its full resource name, so the exception message identifies the
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
