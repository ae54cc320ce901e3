/*
 * Binds the views of the layout DranolorApiLayouts.dialogLayoutAddPlaymate: a
 * PublicLiveBottomBindRelationView, five image views and a RelativeLayout action area under a
 * ConstraintLayout root. inflate creates the tree and bind resolves each child by id in field
 * order. It returns a complete binding or throws a NullPointerException naming the first missing
 * id. imageFourth is read from the playmateImageFourth id, and imageFifth from imageLast.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiLayouts;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBottomBindRelationView;

public final class DialogLayoutAddPlaymateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root, so the layout's top view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PublicLiveBottomBindRelationView bindRelationView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final RelativeLayout actionLayout;

  public DialogLayoutAddPlaymateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLiveBottomBindRelationView bindRelationView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth, @NonNull RelativeLayout actionLayout) {
    this.rootView = rootView;
    this.bindRelationView = bindRelationView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutAddPlaymateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root instead of parent. Parent
    // only lends its layout parameters.
    View root = inflater.inflate(DranolorApiLayouts.dialogLayoutAddPlaymate, parent, false);
    // parent must be non-null when this is true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutAddPlaymateBinding bind(@NonNull View rootView) {
    // Remembers the id being resolved, so the exception reports the first view that was not found.
    int id;
    // A null from any lookup breaks out here and skips the return. Because lookups run in order, a
    // missing actionLayout is reported only after all six earlier views were found.
    missingId: {
      id = DranolorApiResourceIds.bindRelationView;
      PublicLiveBottomBindRelationView bindRelationView = ViewBindings.findChildViewById(rootView, id);
      if (bindRelationView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.playmateImageFourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.imageLast;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.actionLayout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Runs only after all seven child lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogLayoutAddPlaymateBinding((ConstraintLayout) rootView, bindRelationView,
          imageFirst, imageSecond, imageThird, imageFourth, imageFifth, actionLayout);
    }
    // Turns the failing id into its resource name for the message. This throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
