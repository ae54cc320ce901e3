/*
 * Binds the custom loading button layout to typed views: bind checks the icon, text, loading
 * indicator and loading container by id, then stores them with the root RelativeLayout. There is
 * no inflate method here, so the caller inflates the layout and hands its root to bind. bind
 * either returns a full binding or throws, naming the first missing id.
 */
package com.daltavia.core.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.common.UikitLoading;

public final class UikitViewCustomLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final RelativeLayout loadingLayout;

  public UikitViewCustomLoadingButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull RelativeLayout root, @NonNull TextView buttonText,
      @NonNull UikitLoading loading, @NonNull RelativeLayout loadingLayout) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    // root and rootView hold the same view, cast from the bound root, so getRoot and this field
    // return one object.
    this.root = root;
    this.buttonText = buttonText;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitViewCustomLoadingButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order; if loading and loadingLayout were both absent, the error would
    // name loading because id still holds it at the break.
    missingId: {
      id = R.id.buttonIcon;
      ImageView buttonIcon = (ImageView) rootView.findViewById(id);
      if (buttonIcon == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.buttonText;
      TextView buttonText = (TextView) rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.loading;
      UikitLoading loading = (UikitLoading) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = (RelativeLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new UikitViewCustomLoadingButtonBinding((RelativeLayout) rootView, buttonIcon, root,
          buttonText, loading, loadingLayout);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
