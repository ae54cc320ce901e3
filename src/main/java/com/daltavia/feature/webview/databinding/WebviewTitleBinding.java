/*
 * Binds the title bar used by both webview screens, resolving its back icon and title text from an
 * existing view. It has no inflate methods: the parent bindings find the bar by id and pass it to
 * bind.
 */
package com.daltavia.feature.webview.databinding;

import com.daltavia.feature.webview.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class WebviewTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order, with container last.
   */
  public WebviewTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView titleText, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.backIcon = backIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIcon;
      // The back icon is checked first, so the error reports backIcon when both children are
      // absent.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The container is the root itself, so rootView and container always refer to the same
      // FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new WebviewTitleBinding((FrameLayout) rootView, backIcon, titleText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
