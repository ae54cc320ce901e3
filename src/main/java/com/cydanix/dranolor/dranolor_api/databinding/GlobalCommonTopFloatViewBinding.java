/*
 * Binds a floating banner whose root FrameLayout holds six image views, two framed regions and a
 * UiKitMarqueeView, either from an existing view via bind or from its layout via inflate. bind
 * looks up nine children by id in order and throws naming the first one missing. The tenth field,
 * frameRight, is the root itself. Several ids are shared with the invite bindings, so changes to
 * DranoLorApiConstants affect this class too.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitMarqueeView;

public final class GlobalCommonTopFloatViewBinding implements ViewBinding {
   /**
    * This is the same object as frameRight when built by bind, so changes made through either
    * field affect one view.
    */
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final FrameLayout frameCenter;
   @NonNull
   public final FrameLayout frameLeft;
   @NonNull
   public final FrameLayout frameRight;
   @NonNull
   public final ImageView imageBackground;
   @NonNull
   public final ImageView imageBadge;
   @NonNull
   public final ImageView imageGlow;
   @NonNull
   public final ImageView imageIcon;
   @NonNull
   public final ImageView imageSpark;
   @NonNull
   public final ImageView imageStar;
   @NonNull
   public final UiKitMarqueeView marqueeText;

   /**
    * rootView and frameRight are separate parameters, and bind passes the root for both. A direct
    * caller that passes different views gets a getRoot and a frameRight that refer to different
    * views.
    */
   public GlobalCommonTopFloatViewBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView imageBackground,
      @NonNull ImageView imageGlow,
      @NonNull ImageView imageStar,
      @NonNull ImageView imageSpark,
      @NonNull ImageView imageBadge,
      @NonNull ImageView imageIcon,
      @NonNull FrameLayout frameLeft,
      @NonNull FrameLayout frameCenter,
      @NonNull FrameLayout frameRight,
      @NonNull UiKitMarqueeView marqueeText
   ) {
      this.rootView = rootView;
      this.imageBackground = imageBackground;
      this.imageGlow = imageGlow;
      this.imageStar = imageStar;
      this.imageSpark = imageSpark;
      this.imageBadge = imageBadge;
      this.imageIcon = imageIcon;
      this.frameLeft = frameLeft;
      this.frameCenter = frameCenter;
      this.frameRight = frameRight;
      this.marqueeText = marqueeText;
   }

   @NonNull
   public static GlobalCommonTopFloatViewBinding bind(@NonNull View view) {
      // imageBackground is filled from imageAvatarId and imageGlow from imageCoverId, the
      // constants the invite bindings use for imageAvatar and imageCover. The badge and icon here
      // use the float-specific constants instead.
      int id = DranoLorApiConstants.imageAvatarId;
      ImageView imageBackground = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageBackground != null) {
         id = DranoLorApiConstants.imageCoverId;
         ImageView imageGlow = (ImageView)ViewBindings.findChildViewById(view, id);
         if (imageGlow != null) {
            id = DranoLorApiConstants.imageStarId;
            ImageView imageStar = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageStar != null) {
               id = DranoLorApiConstants.imageSparkId;
               ImageView imageSpark = (ImageView)ViewBindings.findChildViewById(view, id);
               if (imageSpark != null) {
                  id = DranoLorApiConstants.imageFloatBadgeId;
                  ImageView imageBadge = (ImageView)ViewBindings.findChildViewById(view, id);
                  if (imageBadge != null) {
                     id = DranoLorApiConstants.imageFloatIconId;
                     ImageView imageIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                     if (imageIcon != null) {
                        id = DranoLorApiConstants.frameLeftId;
                        FrameLayout frameLeft = (FrameLayout)ViewBindings.findChildViewById(view, id);
                        if (frameLeft != null) {
                           id = DranoLorApiConstants.frameCenterId;
                           FrameLayout frameCenter = (FrameLayout)ViewBindings.findChildViewById(view, id);
                           if (frameCenter != null) {
                              // The root view also serves as the frameRight layout.
                              FrameLayout frameRight = (FrameLayout)view;
                              // frameRight is taken from the root without a lookup, so it never
                              // changes which id the exception reports. The cast above runs before
                              // this lookup, so a root that is not a FrameLayout throws
                              // ClassCastException before the marquee is checked.
                              id = DranoLorApiConstants.marqueeTextId;
                              UiKitMarqueeView marqueeText = (UiKitMarqueeView)ViewBindings.findChildViewById(view, id);
                              if (marqueeText != null) {
                                 return new GlobalCommonTopFloatViewBinding(
                                    frameRight,
                                    imageBackground,
                                    imageGlow,
                                    imageStar,
                                    imageSpark,
                                    imageBadge,
                                    imageIcon,
                                    frameLeft,
                                    frameCenter,
                                    frameRight,
                                    marqueeText
                                 );
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if imageStar is missing, id is imageStarId here, and imageSpark and the later
      // children are never looked up.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * attachToRoot is false, so the banner root itself is returned and handed to bind. The view
    * joins parent only when attachToParent is true, and that case needs a parent.
    */
   @NonNull
   public static GlobalCommonTopFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(DranolorApiResourceIds.globalCommonTopFloatViewLayout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the root FrameLayout, the same view bind also stored in frameRight.
    */
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
