/*
 * Holds the one required child of the moment_laud_button layout, an effect button, next to its
 * LinearLayout root. inflate creates the tree and bind finds laudButton by ID, throwing with that
 * ID's name if it is absent.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSvgaEffectButton;


public final class MomentLaudButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UiKitSvgaEffectButton laudButton;

  public MomentLaudButtonBinding(@NonNull LinearLayout rootView,
      @NonNull UiKitSvgaEffectButton laudButton) {
    this.rootView = rootView;
    this.laudButton = laudButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLaudButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root, not parent, comes back for bind; parent is needed and must
    // be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_laud_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLaudButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.laudButton;
      UiKitSvgaEffectButton laudButton = ViewBindings.findChildViewById(rootView, id);
      if (laudButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MomentLaudButtonBinding((LinearLayout) rootView, laudButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
