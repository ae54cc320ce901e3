/*
 * Gives typed access to the webview_fragment layout: a LinearLayout root, a FrameLayout content
 * container and a nested title bar binding. The inflate overloads create the layout and route it
 * through bind, which fails fast on the first missing child. The container is found by the id
 * viewContent, so the field name differs from the layout id.
 */
package com.daltavia.feature.webview.databinding;

import com.daltavia.feature.webview.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebviewTitleBinding title;

  public WebviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull WebviewTitleBinding title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
    }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; adding it to parent is done separately only when requested.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The content container is checked before the title bar, so if both are missing the error
    // names viewContent.
    missingId: {
      id = R.id.viewContent;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the title bar can throw on its own if one of its children is missing.
      WebviewTitleBinding binding_title = WebviewTitleBinding.bind(title);

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new WebviewFragmentBinding((LinearLayout) rootView, container, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
