/*
 * Holds the single text view of the second task card layout, so callers set its description
 * through a typed field. inflate builds the view tree and passes the root to bind. bind finds
 * tvDesc by id and throws, naming the id, when it is absent. The one-argument inflate inflates
 * without a parent, and getRoot hands back the card's FrameLayout.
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

/** View binding of layout/aif_view_chat_task_card2.xml. */
public final class AifViewChatTaskCard2Binding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView tvDesc;

  private AifViewChatTaskCard2Binding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifViewChatTaskCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifViewChatTaskCard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is set, the root is added by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.aif_view_chat_task_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifViewChatTaskCard2Binding bind(@NonNull View rootView) {
    int id;
    // The block is left by break when tvDesc is not found, with id still holding R.id.tvDesc for
    // the message below.
    missingId: {
      id = R.id.tvDesc;
      android.widget.TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout.
      return new AifViewChatTaskCard2Binding((android.widget.FrameLayout) rootView, tvDesc);
    }
    // Resolves the id to its resource name, so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
