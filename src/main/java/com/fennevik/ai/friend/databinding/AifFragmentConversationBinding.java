/*
 * Binds the conversation screen: title text, the custom chat input view, the message list, a back
 * button and a task card header. inflate creates the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind finds each of the five views among the root's
 * descendants and stops at the first missing one to throw NullPointerException with its resource
 * name. On success it casts the root to ConstraintLayout and builds the binding.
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

/** View binding of layout/aif_fragment_conversation.xml. */
public final class AifFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * inputView and headerView are project view classes; the layout must declare them with exactly
   * these types, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.fennevik.ai.friend.view.AiChatInputView inputView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMessage;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.fennevik.ai.friend.view.AiChatTaskCardView headerView;

  private AifFragmentConversationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView tvTitle, @NonNull com.fennevik.ai.friend.view.AiChatInputView inputView, @NonNull androidx.recyclerview.widget.RecyclerView rvMessage, @NonNull android.widget.ImageView backButton, @NonNull com.fennevik.ai.friend.view.AiChatTaskCardView headerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.inputView = inputView;
    this.rvMessage = rvMessage;
    this.backButton = backButton;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifFragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true, the parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.aif_fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifFragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, so id still holds that
    // view's id; a layout missing both rvMessage and backButton reports rvMessage.
    missingId: {
      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.inputView;
      com.fennevik.ai.friend.view.AiChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      id = R.id.rvMessage;
      androidx.recyclerview.widget.RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }
      id = R.id.backButton;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.headerView;
      com.fennevik.ai.friend.view.AiChatTaskCardView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      return new AifFragmentConversationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvTitle, inputView, rvMessage, backButton, headerView);
    }
    // getResourceName yields the full name for the id, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
