/*
 * Binds the waiting-for-AI-reply layout, a FrameLayout root holding a single text view. Both
 * inflate overloads end in bind, which requires that text view to exist and otherwise throws
 * NullPointerException naming its id, so a returned binding always has a usable tvText.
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

/** View binding of layout/aif_message_view_waiting_ai_reply.xml. */
public final class AifMessageViewWaitingAiReplyBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView tvText;

  private AifMessageViewWaitingAiReplyBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifMessageViewWaitingAiReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifMessageViewWaitingAiReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attachment is a separate
    // addView that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aif_message_view_waiting_ai_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifMessageViewWaitingAiReplyBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has one exit; a null tvText leaves id at R.id.tvText for
    // the message below.
    missingId: {
      id = R.id.tvText;
      android.widget.TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }
      // The root cast comes after the lookup, so a missing tvText is reported in preference to a
      // wrong root type.
      return new AifMessageViewWaitingAiReplyBinding((android.widget.FrameLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
