/*
 * Binds the text-to-speech message layout, a LinearLayout root holding a bubble container, a text
 * view, a play image, three feedback texts and a feedback result text. Callers go through inflate,
 * or call bind on a view inflated elsewhere; both paths check all seven children by id in
 * declaration order before building the object. The first absent child stops the search and raises
 * NullPointerException carrying that child's resource name. The resulting fields are final, so a
 * binding keeps pointing at the same views for its whole lifetime.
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

/** View binding of layout/aif_message_view_tts_text.xml. */
public final class AifMessageViewTtsTextBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout bubbleView;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.TextView tvFeedback11;

  @NonNull
  public final android.widget.TextView tvFeedback12;

  @NonNull
  public final android.widget.TextView tvFeedback13;

  @NonNull
  public final android.widget.TextView tvFeedbackResult;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private AifMessageViewTtsTextBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout bubbleView, @NonNull android.widget.TextView tvText, @NonNull android.widget.ImageView ivPlay, @NonNull android.widget.TextView tvFeedback11, @NonNull android.widget.TextView tvFeedback12, @NonNull android.widget.TextView tvFeedback13, @NonNull android.widget.TextView tvFeedbackResult) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.tvText = tvText;
    this.ivPlay = ivPlay;
    this.tvFeedback11 = tvFeedback11;
    this.tvFeedback12 = tvFeedback12;
    this.tvFeedback13 = tvFeedback13;
    this.tvFeedbackResult = tvFeedbackResult;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifMessageViewTtsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifMessageViewTtsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps layout parameters consistent with the parent
    // without adding the view; a true attachToParent then needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.aif_message_view_tts_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifMessageViewTtsTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the failed one; for example, a
    // layout without tvFeedback12 fails with id equal to R.id.tvFeedback12 after five earlier
    // lookups succeeded.
    missingId: {
      id = R.id.bubbleView;
      android.widget.LinearLayout bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }
      id = R.id.tvText;
      android.widget.TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }
      id = R.id.ivPlay;
      android.widget.ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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
      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // children were found.
      return new AifMessageViewTtsTextBinding((android.widget.LinearLayout) rootView, bubbleView, tvText, ivPlay, tvFeedback11, tvFeedback12, tvFeedback13, tvFeedbackResult);
    }
    // Reached only through a break, so id here is always the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
