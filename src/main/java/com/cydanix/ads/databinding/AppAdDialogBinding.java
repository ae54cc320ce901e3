/*
 * Holds typed references to the views of an ad dialog layout whose root is a ConstraintLayout.
 * inflate inflates the layout unattached, optionally adds it to the parent, and then passes the
 * root to bind. bind looks up the two image children by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.cydanix.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.ViewResIds;

public final class AppAdDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  public AppAdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView primaryImage,
      @NonNull ImageView secondaryImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind receives
    // the ConstraintLayout. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The code after the block turns that id into a resource name for the exception.
    missingId: {
      // contentLayout is the root itself, so rootView and contentLayout refer to the same view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewResIds.buttonViewId;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewResIds.labelViewId;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      return new AppAdDialogBinding((ConstraintLayout) rootView, contentLayout, primaryImage,
          secondaryImage);
    }
    // getResourceName gives the full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
