/*
 * Typed access to the H5 fragment's layout: a plain View vStatusBar, a title and a back image.
 * bind looks up the three in order among the root's descendants and throws naming the first
 * missing id. Otherwise it casts the root to ConstraintLayout and returns the binding built from
 * them.
 */
package com.fennevik.ai.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** View binding of layout/aif_fragment_h5.xml. */
public final class AifFragmentH5Binding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id in the layout passes bind.
   */
  @NonNull
  public final android.view.View vStatusBar;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  private AifFragmentH5Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View vStatusBar, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.ImageView ivBack) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifFragmentH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifFragmentH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.aif_fragment_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifFragmentH5Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the throw after the block names exactly the first view that
    // came back null, for example tvTitle when vStatusBar exists but tvTitle does not.
    missingId: {
      id = R.id.vStatusBar;
      android.view.View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.ivBack;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      return new AifFragmentH5Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, vStatusBar, tvTitle, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
