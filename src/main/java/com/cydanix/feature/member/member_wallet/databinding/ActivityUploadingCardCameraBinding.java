/*
 * Abstract data-binding holder for the card camera screen. It keeps final references to the
 * capture button, preview surface, flash icon, loading view, guide overlay and tip text. Its
 * constructor stores the views handed in by ActivityUploadingCardCameraBindingImpl and forwards
 * the component, root and local field count to ViewDataBinding.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydanix.feature.member.member_wallet.view.CameraSurfaceView;
import com.cydanix.feature.member.member_wallet.view.CameraTopRectView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class ActivityUploadingCardCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button captureButton;

  @NonNull
  public final CameraSurfaceView cameraPreview;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final CameraTopRectView cardGuideView;

  @NonNull
  public final TextView tipText;

  /**
   * The parameter order must match the positional casts in the implementation's constructor.
   */
  public ActivityUploadingCardCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button captureButton, CameraSurfaceView cameraPreview,
      ImageView flashImage, UiKitLoadingView loadingView, CameraTopRectView cardGuideView,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.cameraPreview = cameraPreview;
    this.flashImage = flashImage;
    this.loadingView = loadingView;
    this.cardGuideView = cardGuideView;
    this.tipText = tipText;
  }
}
