/*
 * Holds typed references to the views of the office_announcement_tip_dialog layout, so callers
 * need no findViewById calls of their own. inflate builds the view tree from the layout and hands
 * its root to bind. bind looks up five children by id in a fixed order and stops at the first one
 * that is absent. When all are found, it wraps the root and the children in an instance whose
 * final fields are set once in the constructor.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class OfficeAnnouncementTipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  public OfficeAnnouncementTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView backgroundImage,
      @NonNull ImageView decorImage, @NonNull ImageView iconImage,
      @NonNull TextView confirmText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backgroundImage = backgroundImage;
    this.decorImage = decorImage;
    this.iconImage = iconImage;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeAnnouncementTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view by hand. A true flag therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.office_announcement_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a ConstraintLayout, because it is cast before any lookup. Returns only
   * when all five children are found; otherwise it throws NullPointerException.
   */
  @NonNull
  public static OfficeAnnouncementTipDialogBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Holds the id being looked up, so after a break it names the first missing view. Checks run
    // in field order, so if decorImage and iconImage are both absent, the message names
    // decorImage.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.decorImage;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The title field is bound to the announcementTitleText id, not to an id named titleText.
      id = R.id.announcementTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new OfficeAnnouncementTipDialogBinding(contentLayout, contentLayout, backgroundImage,
          decorImage, iconImage, confirmText, titleText);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the exception
    // text names the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
