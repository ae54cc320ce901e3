/*
 * Binds the uikit_view_empty_data layout: inflate builds the tree and passes it to bind. bind
 * resolves a loading button, an error icon and two error texts by id and stores them with the root
 * RelativeLayout, which is also exposed as the public root field. bind either returns a full
 * binding or throws, naming the first id it could not find.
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

public final class UikitViewEmptyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UiKitCustomLoadingButton button;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorSubText;

  public UikitViewEmptyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull UiKitCustomLoadingButton button, @NonNull RelativeLayout root,
      @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView errorSubText) {
    this.rootView = rootView;
    this.button = button;
    this.root = root;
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
  public static UikitViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root, then adds it by hand; attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.uikit_view_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewEmptyDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides the report: with the button present but uikit_iv_error absent, id holds
    // uikit_iv_error at the break.
    missingId: {
      id = R.id.button;
      UiKitCustomLoadingButton button = (UiKitCustomLoadingButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // root is the bound view itself, so root and getRoot return the same object; a root that is
      // not a RelativeLayout throws a ClassCastException.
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

      return new UikitViewEmptyDataBinding((RelativeLayout) rootView, button, root, errorIcon,
          errorText, errorSubText);
    }
    // Reached only through a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
