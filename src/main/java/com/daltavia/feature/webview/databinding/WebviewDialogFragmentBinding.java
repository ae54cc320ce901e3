/*
 * Holds direct references to the views of the webview_dialog_fragment layout: a LinearLayout root,
 * a nested title bar and a MiWebView. Callers either inflate, which creates the layout and then
 * binds it, or call bind on a view they already have. bind looks up each required child by id and
 * throws if any is missing, so a built instance always has every field set.
 */
package com.daltavia.feature.webview.databinding;

import com.daltavia.feature.webview.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.feature.webview.view.MiWebView;


public final class WebviewDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebviewTitleBinding title;

  @NonNull
  public final MiWebView webView;

  public WebviewDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebviewTitleBinding title, @NonNull MiWebView webView) {
    this.rootView = rootView;
    this.title = title;
    this.webView = webView;
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
    }

  @NonNull
  public static WebviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout parameters
    // and the view is added explicitly on the next line.
    View root = inflater.inflate(R.layout.webview_dialog_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run inside a labeled block, and id keeps the last id tried, so a break reports
    // exactly the view that was not found.
    missingId: {
      id = R.id.titleBar;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title bar is bound as its own WebviewTitleBinding, which throws in the same way if the
      // back icon or title text is missing.
      WebviewTitleBinding binding_title = WebviewTitleBinding.bind(title);

      id = R.id.webView;
      MiWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new WebviewDialogFragmentBinding((LinearLayout) rootView, binding_title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
