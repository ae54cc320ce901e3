/*
 * Binds the comment input bar: a LinearLayout root holding a button, an emoji view, an edit text,
 * an image, an inner layout, a container layout and a progress bar. inflate builds the layout from
 * its resource and passes the root to bind. bind looks up all seven children in a fixed order and
 * constructs the binding only when every one is present. The root has no second field of its own
 * and is reached through rootView or getRoot.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.CommonUseEmojiView;
import com.daltavia.business.moment.view.input.MomentEditText;


public final class MomentViewCommentInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CommonUseEmojiView emojiView;

  @NonNull
  public final MomentEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  public MomentViewCommentInputBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CommonUseEmojiView emojiView, @NonNull MomentEditText editText,
      @NonNull ImageView imageView, @NonNull LinearLayout innerLayout,
      @NonNull RelativeLayout containerLayout,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.emojiView = emojiView;
    this.editText = editText;
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself, so it returns the layout root;
    // parent, when present, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.moment_view_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so this method never returns a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static MomentViewCommentInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search, so when several views are
      // missing only the first in this order is reported.
      id = R.id.comment_input_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.comment_input_emoji_view;
      CommonUseEmojiView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }
      id = R.id.comment_input_edit_text;
      MomentEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.comment_input_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.comment_input_inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      id = R.id.comment_input_container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.comment_input_progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast of rootView happens only after every child is found; a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new MomentViewCommentInputBinding((LinearLayout) rootView, button, emojiView, editText,
          imageView, innerLayout, containerLayout, progressBar);
    }
    // getResourceName turns the failed id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
