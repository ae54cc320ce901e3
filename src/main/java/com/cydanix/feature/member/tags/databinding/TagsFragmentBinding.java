/*
 * Wraps a FrameLayout root for ViewBinding; callers assign rootView, and getRoot returns it as is.
 */
package com.cydanix.feature.member.tags.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TagsFragmentBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
