/*
 * Binds the chat input layout's views once, so callers reach the background view, the text field
 * and the send label as typed fields instead of looking them up. The three-argument inflate builds
 * the view tree from the layout and hands its root to bind. bind finds each required child by id
 * and builds the holder only when all three are found. The one-argument inflate passes no parent
 * and no attach. getRoot returns the layout's top ConstraintLayout for the caller to place.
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

/** View binding of layout/aif_view_chat_input.xml. */
public final class AifViewChatInputBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View bgView;

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.TextView tvBtnSend;

  private AifViewChatInputBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View bgView, @NonNull android.widget.EditText editText, @NonNull android.widget.TextView tvBtnSend) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.editText = editText;
    this.tvBtnSend = tvBtnSend;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifViewChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is set, the root is added by addView
    // just below. A non-null parent still supplies the root's layout params. With attachToParent
    // true and parent null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.aif_view_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifViewChatInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the missing view's id
    // and the message names it. The views are checked in the order bgView, editText, tvBtnSend, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.bgView;
      android.view.View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }
      id = R.id.editText;
      android.widget.EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.tvBtnSend;
      android.widget.TextView tvBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSend == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AifViewChatInputBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bgView, editText, tvBtnSend);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // throw means no caller ever receives a half-bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
