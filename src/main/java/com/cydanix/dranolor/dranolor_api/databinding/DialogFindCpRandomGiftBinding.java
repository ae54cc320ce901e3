/*
 * Binds the views of the dialog_find_cp_random_gift layout into typed final fields. inflate builds
 * the layout and passes its root to bind. bind casts that root to FrameLayout, then looks up eight
 * child views by id in order. At the first one missing it throws a NullPointerException that names
 * it. The root is stored in both rootView and firstFrame, so those two fields refer to the same
 * object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class DialogFindCpRandomGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast, not from an id lookup.
   */
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView secondImage;

  /**
   * Found by the shared gift_text id, the same id the match-gift binding uses for its thirdText.
   */
  @NonNull
  public final TextView secondText;

  /**
   * A custom view class; the view carrying random_gift_svga must be of this class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  /**
   * Assigns the arguments to fields without checks; bind passes the root twice, as rootView and as
   * firstFrame.
   */
  public DialogFindCpRandomGiftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull UiKitSVGAImageView svgaImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondFrame = secondFrame;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.svgaImage = svgaImage;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used only for layout params during inflation; the root is added to it afterwards,
   * and only when attachToParent is true.
   */
  @NonNull
  public static DialogFindCpRandomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.dialog_find_cp_random_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; the cast below throws ClassCastException before any
   * lookup if the root is not a FrameLayout.
   */
  @NonNull
  public static DialogFindCpRandomGiftBinding bind(@NonNull View rootView) {
    // The root itself is also bound as the first frame.
    FrameLayout firstFrame = (FrameLayout) rootView;
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, which the
    // message after the block reports.
    missingId: {
      id = DranoLorApiConstants.random_gift_frame;
      // The lookup searches below the root, which is why the root itself is bound by the cast
      // above instead of by an id.
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = DranoLorApiConstants.random_gift_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.random_gift_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.random_gift_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.random_gift_svga;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.random_gift_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gift_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.random_gift_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new DialogFindCpRandomGiftBinding(firstFrame, firstFrame, secondFrame, firstImage,
          secondImage, thirdImage, svgaImage, firstText, secondText, thirdText);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
