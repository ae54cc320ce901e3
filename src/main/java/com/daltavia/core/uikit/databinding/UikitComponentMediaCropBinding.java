/*
 * Base type of the media-crop data binding. It exposes an ImageView, three TextViews and the
 * UCropView, and it inflates the layout registered as resIdGroupC05.
 * UikitComponentMediaCropBindingImpl fills the fields from the mapped view array.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.UCropView;

import app.refresh.ResIdsGroupC;

public abstract class UikitComponentMediaCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final UCropView cropView;

  /**
   * The field values come from the Impl's bindings array. Their order here does not follow the
   * array slots.
   */
  public UikitComponentMediaCropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, UCropView cropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.cropView = cropView;
  }

  /**
   * Delegates to the component overload using the runtime's default component.
   */
  @NonNull
  public static UikitComponentMediaCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UikitComponentMediaCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // resIdGroupC05 is the id that DataBinderMapperImpl maps to key 2. The result is not attached
    // to any parent.
    return ViewDataBinding.inflateInternal(inflater, ResIdsGroupC.resIdGroupC05, null, false, component);
  }
}
