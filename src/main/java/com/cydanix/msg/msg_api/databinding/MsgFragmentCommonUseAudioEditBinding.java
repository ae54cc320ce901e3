/*
 * Gives typed access to the fragment_common_use_audio_edit layout. Under its ConstraintLayout root
 * it holds an AudioLongView, an EditText, an AudioRecordButton, a loading view, a title bar and a
 * text view. inflate creates the tree and always passes it to bind. bind resolves the six children
 * in order and throws on the first one missing, so a returned binding always holds all seven
 * views. The layout shares the loadingView, titleBar and text IDs with the text edit fragment
 * layout, and each binding resolves them within its own root only.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.AudioLongView;
import com.cydanix.msg.msg_api.view.AudioRecordButton;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;


public final class MsgFragmentCommonUseAudioEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AudioLongView audioLong;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AudioRecordButton recordButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView text;

  public MsgFragmentCommonUseAudioEditBinding(@NonNull ConstraintLayout root,
      @NonNull AudioLongView audioLong, @NonNull EditText editText,
      @NonNull AudioRecordButton recordButton, @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView text) {
    this.root = root;
    this.audioLong = audioLong;
    this.editText = editText;
    this.recordButton = recordButton;
    this.loadingView = loadingView;
    this.titleBar = titleBar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgFragmentCommonUseAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root itself, with params taken from
    // parent, so bind can work on it directly. parent then has to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_use_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentCommonUseAudioEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. After a break it points at the view that was not found,
    // and the throw below turns it into a readable resource name.
    missingId: {
      id = R.id.audioLong;
      AudioLongView audioLong = ViewBindings.findChildViewById(rootView, id);
      if (audioLong == null) {
        break missingId;
      }

      // The layout ID audioEditText fills the field named editText, so the two names do not match.
      id = R.id.audioEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recordButton;
      // The custom AudioRecordButton and AudioLongView come back through the generic lookup. A
      // view under the same ID with a different class causes a ClassCastException instead of the
      // missing-ID error.
      AudioRecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the type of the root
      // field.
      return new MsgFragmentCommonUseAudioEditBinding((ConstraintLayout) rootView, audioLong,
          editText, recordButton, loadingView, titleBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
