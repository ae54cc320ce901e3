/*
 * Wraps a FrameLayout root for the unknown-message layout without looking up any child views, so
 * binding never fails for missing children. Both inflate overloads end in bind.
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

/** View binding of layout/aif_message_view_unknown.xml. */
public final class AifMessageViewUnknownBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private AifMessageViewUnknownBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifMessageViewUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifMessageViewUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because it is used for addView.
    View root = inflater.inflate(R.layout.aif_message_view_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifMessageViewUnknownBinding bind(@NonNull View rootView) {
    // With no child lookups, the cast is the only check: a root that is not a FrameLayout throws
    // ClassCastException.
    return new AifMessageViewUnknownBinding((android.widget.FrameLayout) rootView);
  }
}
