/*
 * Declares a final ViewBinding implementation that holds no fields and exposes only the root-view
 * accessor.
 */
package com.daltavia.core.uikit.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * 自定义文本提示弹窗Binding
 */
public final class DialogCustomTextHintBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
