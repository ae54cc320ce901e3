/*
 * Binds the uikit_like_me_view_empty_data layout to typed view references. inflate builds the view
 * tree and passes it to bind. bind looks up a loading button, an error icon and two error texts by
 * id, then wraps them with the root RelativeLayout in an immutable holder that getRoot exposes.
 * bind either returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.UiKitCustomLoadingButton;

public final class UikitLikeMeViewEmptyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UiKitCustomLoadingButton button;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorSubText;

  public UikitLikeMeViewEmptyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull UiKitCustomLoadingButton button, @NonNull RelativeLayout root,
      @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView errorSubText) {
    this.rootView = rootView;
    this.button = button;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.errorSubText = errorSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitLikeMeViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, not parent,
    // then attaches it by hand; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.uikit_like_me_view_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitLikeMeViewEmptyDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if both error texts are absent the break happens at
    // uikit_tv_error and only that id is reported.
    missingId: {
      id = R.id.button;
      UiKitCustomLoadingButton button = (UiKitCustomLoadingButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException instead of the
      // missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.uikit_iv_error;
      ImageView errorIcon = (ImageView) rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.uikit_tv_error;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.uikit_tv_error_sub;
      TextView errorSubText = (TextView) rootView.findViewById(id);
      if (errorSubText == null) {
        break missingId;
      }

      return new UikitLikeMeViewEmptyDataBinding((RelativeLayout) rootView, button, root, errorIcon,
          errorText, errorSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
