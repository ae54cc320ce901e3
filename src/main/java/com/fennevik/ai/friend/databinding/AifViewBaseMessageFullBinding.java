/*
 * Binds the full-width base message layout, a LinearLayout root holding a content FrameLayout and
 * a time text. The inflate overloads inflate the layout, optionally add it to a parent, then hand
 * the root to bind. bind checks flContent and then tvTime, and throws NullPointerException naming
 * the first one missing. A binding that bind returns has both children set, and they cannot be
 * reassigned afterwards.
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

/** View binding of layout/aif_view_base_message_full.xml. */
public final class AifViewBaseMessageFullBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.TextView tvTime;

  private AifViewBaseMessageFullBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout flContent, @NonNull android.widget.TextView tvTime) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifViewBaseMessageFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and default
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifViewBaseMessageFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; when attachToParent is true, the explicit
    // addView below does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.aif_view_base_message_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifViewBaseMessageFullBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run flContent first, then tvTime; if both are missing, only flContent is named,
    // because the first break ends the search.
    missingId: {
      id = R.id.flContent;
      android.widget.FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }
      id = R.id.tvTime;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a LinearLayout.
      return new AifViewBaseMessageFullBinding((android.widget.LinearLayout) rootView, flContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
