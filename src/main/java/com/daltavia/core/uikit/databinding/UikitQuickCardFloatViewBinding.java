/*
 * Abstract data-binding base for the quick card float view; its constructor passes only the
 * component, root and local field count to ViewDataBinding and exposes no view fields.
 */
package com.daltavia.core.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UikitQuickCardFloatViewBinding extends ViewDataBinding {
  public UikitQuickCardFloatViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivClose, ImageView ivUserAvatar,
      TextView tvAge, TextView tvConstellation, TextView tvMatchReason, TextView tvQuickChat) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
