/*
 * Plain view binding for a common edit item row, with no data binding. bind looks up four children
 * under an already inflated root and wraps them together with the root, which must be a
 * ConstraintLayout. Lookup stops at the first missing view, and that view's resource name goes
 * into the exception message.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemEditCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  public ItemEditCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ItemEditCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup break out with id still set to the id that failed,
    // which skips the constructor. For example, if subtitleText is absent, id holds
    // R.id.subtitleText, and titleText and dividerView are never searched.
    missingId: {
      id = R.id.iconImage;
      // Searches below rootView, not rootView itself.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView is cast here, so a root of any other type throws ClassCastException even when all
      // four children exist.
      return new ItemEditCommonBinding((ConstraintLayout) rootView, iconImage, subtitleText,
          titleText, dividerView);
    }
    // If the id is unknown to the resources, getResourceName throws Resources.NotFoundException
    // instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the row's root, the same view passed to bind.
    return rootView;
  }
}
