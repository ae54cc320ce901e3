/*
 * Binds the views of the dialog_match_game_room layout to typed fields. inflate creates the tree,
 * then bind resolves four children in a fixed order: cover image, SVGA image, state text and
 * message text. If one is missing, bind throws with that child's resource name. contentLayout is
 * not looked up as a child; it is the root view cast to ConstraintLayout, so rootView and
 * contentLayout refer to the same object.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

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

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogMatchGameRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView messageText;

  public DialogMatchGameRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage,
      @NonNull UiKitSVGAImageView svgaImage, @NonNull StateTextView stateText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.svgaImage = svgaImage;
    this.stateText = stateText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the inflater can still apply parent's layout params; it
    // is added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_match_game_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchGameRoomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.coverImageId;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.svgaImageId;
      // findChildViewById is generic, so its result is assigned directly to the field type. A view
      // with this id but a different class would throw ClassCastException here, not break to the
      // error path.
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.stateTextId;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.messageTextId;
      // For example, if the cover, SVGA and state views are found but this one is not, id still
      // holds messageTextId when the block is left, and the message names that resource.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogMatchGameRoomBinding((ConstraintLayout) rootView, contentLayout, coverImage,
          svgaImage, stateText, messageText);
    }
    // This point is reached only through a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
