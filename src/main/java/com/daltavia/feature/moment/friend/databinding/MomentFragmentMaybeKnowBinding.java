/*
 * Stores typed references to eight child views of one data-binding layout as final fields, so
 * callers reach them without searching the view tree. The class is abstract: it only assigns what
 * its constructor receives, while a subclass locates the views and drives rebinding.
 */
package com.daltavia.feature.moment.friend.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class MomentFragmentMaybeKnowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView knowList;

  @NonNull
  public final ImageView knowImage;

  @NonNull
  public final TextView knowTitleText;

  @NonNull
  public final StateTextView knowActionText;

  @NonNull
  public final TextView knowNameText;

  @NonNull
  public final TextView knowSubtitleText;

  @NonNull
  public final StateTextView knowMoreText;

  /**
   * Views arrive already located and nothing is checked here, so the NonNull marks hold only if
   * the caller passes views that were found. The base constructor runs first with the binding
   * component, the root and the count of observed fields.
   */
  public MomentFragmentMaybeKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, RecyclerView knowList, ImageView knowImage, TextView knowTitleText,
      StateTextView knowActionText, TextView knowNameText, TextView knowSubtitleText,
      StateTextView knowMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.knowList = knowList;
    this.knowImage = knowImage;
    this.knowTitleText = knowTitleText;
    this.knowActionText = knowActionText;
    this.knowNameText = knowNameText;
    this.knowSubtitleText = knowSubtitleText;
    this.knowMoreText = knowMoreText;
  }
}
