/*
 * Binds the scene chat fragment: back and close buttons, a title, the task info card, the chat
 * input and the AI chat view, and exposes the root a second time as layoutRoot. inflate creates
 * the layout unattached, adds it to the parent on request, and passes the root to bind. bind finds
 * the six child views in order among the root's descendants and throws NullPointerException naming
 * the first missing id. Otherwise it casts the root to ConstraintLayout and builds the binding.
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

/** View binding of layout/aif_fragment_scene_chat.xml. */
public final class AifFragmentSceneChatBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * layoutRoot is never looked up: the constructor sets it to rootView, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView btnClose;

  /**
   * taskInfoView, chatInputView and aiChatView are project view types; the layout must declare
   * them with these classes, or bind's assignments throw ClassCastException.
   */
  @NonNull
  public final com.fennevik.ai.friend.view.AiChatTaskCard2View taskInfoView;

  @NonNull
  public final com.fennevik.ai.friend.view.AiChatInputView chatInputView;

  @NonNull
  public final com.fennevik.ai.friend.view.AiChatView aiChatView;

  private AifFragmentSceneChatBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView btnBack, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.ImageView btnClose, @NonNull com.fennevik.ai.friend.view.AiChatTaskCard2View taskInfoView, @NonNull com.fennevik.ai.friend.view.AiChatInputView chatInputView, @NonNull com.fennevik.ai.friend.view.AiChatView aiChatView) {
    this.rootView = rootView;
    // The root is reused here because findChildViewById in bind never matches the root itself, so
    // a lookup there could not find it.
    this.layoutRoot = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnClose = btnClose;
    this.taskInfoView = taskInfoView;
    this.chatInputView = chatInputView;
    this.aiChatView = aiChatView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifFragmentSceneChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifFragmentSceneChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, which must be non-null when attachToParent is true,
    // only lends layout params until addView.
    View root = inflater.inflate(R.layout.aif_fragment_scene_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifFragmentSceneChatBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view; with btnClose
    // and aiChatView both absent, only btnClose is reported.
    missingId: {
      id = R.id.btnBack;
      android.widget.ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btnClose;
      android.widget.ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.taskInfoView;
      com.fennevik.ai.friend.view.AiChatTaskCard2View taskInfoView = ViewBindings.findChildViewById(rootView, id);
      if (taskInfoView == null) {
        break missingId;
      }
      id = R.id.chatInputView;
      com.fennevik.ai.friend.view.AiChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }
      id = R.id.aiChatView;
      com.fennevik.ai.friend.view.AiChatView aiChatView = ViewBindings.findChildViewById(rootView, id);
      if (aiChatView == null) {
        break missingId;
      }
      return new AifFragmentSceneChatBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnBack, tvTitle, btnClose, taskInfoView, chatInputView, aiChatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
