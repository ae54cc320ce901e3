/*
 * Binds a fragment layout to typed fields. inflate builds the view tree from the id in
 * FragmentLayoutIds and hands the root to bind. bind then finds the mask, loading and web views by
 * the ids in GameMeshViewIds. The root must be a ConstraintLayout, and it fills both rootView and
 * containerLayout. If any of the three children is absent, bind throws rather than returning a
 * partial binding.
 */
package com.cydanix.game.mesh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.game.mesh.FragmentLayoutIds;
import com.cydanix.game.mesh.GameMeshViewIds;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class FragmentGameMeshH5Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final WebView webView;

  public FragmentGameMeshH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull View maskView,
      @NonNull UiKitLoadingView loadingView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.maskView = maskView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMeshH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, so the root is added below only when asked;
    // parent can still supply layout params.
    View root = inflater.inflate(FragmentLayoutIds.fragmentGameMeshH5Layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMeshH5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is cast; a root that is not a ConstraintLayout throws ClassCastException
      // here, and containerLayout ends up as the same object as rootView.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = GameMeshViewIds.maskViewId;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = GameMeshViewIds.loadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = GameMeshViewIds.webViewId;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentGameMeshH5Binding((ConstraintLayout) rootView, containerLayout, maskView,
          loadingView, webView);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
