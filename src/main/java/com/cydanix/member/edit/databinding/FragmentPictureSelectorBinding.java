/*
 * Binding for the picture selector layout that exposes its one FrameLayout as pictureFrame.
 * inflate hands the layout id to the data binding library, which builds the concrete subclass and
 * passes the frame to the constructor.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentPictureSelectorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout pictureFrame;

  public FragmentPictureSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout pictureFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureFrame = pictureFrame;
  }

  @NonNull
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library returns the concrete binding it maps to this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_selector, root, attachToRoot, component);
  }
}
