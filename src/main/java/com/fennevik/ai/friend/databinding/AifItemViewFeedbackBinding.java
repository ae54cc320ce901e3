/*
 * Holds direct references to the views of one inflated feedback item, whose root is a
 * LinearLayout: a check image, a title text and an inner item layout. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and throws on the first one that is
 * absent, so a returned object always carries three non-null children that stay fixed after
 * construction.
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

/** View binding of layout/aif_item_view_feedback.xml. */
public final class AifItemViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.LinearLayout layoutItem;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private AifItemViewFeedbackBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivCheck, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.LinearLayout layoutItem) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifItemViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifItemViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout parameters from it;
    // attaching is left to the branch below, and that branch calls addView on parent, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aif_item_view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifItemViewFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; for example, if tvTitle is absent, id still equals R.id.tvTitle, the message names
    // tvTitle, and the ivCheck already found is dropped.
    missingId: {
      id = R.id.ivCheck;
      android.widget.ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.layoutItem;
      android.widget.LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      return new AifItemViewFeedbackBinding((android.widget.LinearLayout) rootView, ivCheck, tvTitle, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
