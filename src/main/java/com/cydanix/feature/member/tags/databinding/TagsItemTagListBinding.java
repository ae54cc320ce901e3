/*
 * Exposes a LinearLayout root through ViewBinding; callers set rootView, since no inflate or bind
 * method exists here.
 */
package com.cydanix.feature.member.tags.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TagsItemTagListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
