/*
 * Base type of the face-beauty data binding. It holds direct references to the screen's eight
 * views and gives static inflate helpers for the layout registered as resIdGroupC03. The generated
 * Impl fills these fields from the inflated view tree.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.refresh.ResIdsGroupC;

public abstract class UikitActivityFaceBeautyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageButton firstAppCompatImageButton;

  @NonNull
  public final AppCompatImageButton secondAppCompatImageButton;

  @NonNull
  public final Group group;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final Button button;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The Impl passes 0.
   */
  public UikitActivityFaceBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, ImageView imageView, AppCompatImageButton firstAppCompatImageButton,
      AppCompatImageButton secondAppCompatImageButton, Group group, Barrier barrier,
      TextureView textureView, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.firstAppCompatImageButton = firstAppCompatImageButton;
    this.secondAppCompatImageButton = secondAppCompatImageButton;
    this.group = group;
    this.barrier = barrier;
    this.textureView = textureView;
    this.button = button;
  }

  /**
   * Uses the globally set default DataBindingComponent.
   */
  @NonNull
  public static UikitActivityFaceBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UikitActivityFaceBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root. resIdGroupC03 is the id that DataBinderMapperImpl maps to key 1.
    return ViewDataBinding.inflateInternal(inflater, ResIdsGroupC.resIdGroupC03, null, false, component);
  }
}
