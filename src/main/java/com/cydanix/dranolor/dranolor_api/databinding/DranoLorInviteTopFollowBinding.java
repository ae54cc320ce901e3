/*
 * Wraps an inflated view tree whose root is a RelativeLayout and keeps typed references to
 * thirteen of its descendants, so callers use fields instead of repeated lookups. The static bind
 * looks up each child by an id constant from DranoLorApiConstants in a fixed order. It stops at
 * the first child that is missing and throws an exception naming that id. Only when every child is
 * present does it call the constructor. There is no inflate here, so callers inflate the layout
 * themselves and then pass the root to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * Every field is final and set once in the constructor, so a binding belongs to one view tree; a
 * reinflated view needs a new instance from bind.
 */
public final class DranoLorInviteTopFollowBinding implements ViewBinding {
   /**
    * This is the same object passed to bind, cast to RelativeLayout. It is never looked up by id,
    * so the layout's root needs no id of its own.
    */
   @NonNull
   public final RelativeLayout rootView;
   @NonNull
   public final FrameLayout frameContainer;
   @NonNull
   public final FrameLayout frameOverlay;
   @NonNull
   public final ImageView imageArrow;
   @NonNull
   public final ImageView imageAvatar;
   @NonNull
   public final ImageView imageBackground;
   @NonNull
   public final ImageView imageBadge;
   @NonNull
   public final ImageView imageClose;
   @NonNull
   public final ImageView imageCover;
   @NonNull
   public final LinearLayout layoutActions;
   @NonNull
   public final RelativeLayout layoutHeader;
   @NonNull
   public final TextView textFollow;
   @NonNull
   public final TextView textSubtitle;
   @NonNull
   public final TextView textTitle;

   /**
    * The parameters come in a different order from the field declarations, and several share a
    * type. Swapping two ImageView or TextView arguments still compiles but wires the wrong views.
    * bind passes them in exactly this order.
    */
   public DranoLorInviteTopFollowBinding(
      @NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout frameOverlay,
      @NonNull ImageView imageBadge,
      @NonNull ImageView imageAvatar,
      @NonNull ImageView imageCover,
      @NonNull ImageView imageClose,
      @NonNull ImageView imageArrow,
      @NonNull ImageView imageBackground,
      @NonNull LinearLayout layoutActions,
      @NonNull TextView textTitle,
      @NonNull RelativeLayout layoutHeader,
      @NonNull TextView textSubtitle,
      @NonNull TextView textFollow
   ) {
      this.rootView = rootView;
      this.frameContainer = frameContainer;
      this.frameOverlay = frameOverlay;
      this.imageBadge = imageBadge;
      this.imageAvatar = imageAvatar;
      this.imageCover = imageCover;
      this.imageClose = imageClose;
      this.imageArrow = imageArrow;
      this.imageBackground = imageBackground;
      this.layoutActions = layoutActions;
      this.textTitle = textTitle;
      this.layoutHeader = layoutHeader;
      this.textSubtitle = textSubtitle;
      this.textFollow = textFollow;
   }

   /**
    * Each check is nested inside the previous one, so the first null ends the chain and control
    * falls through to the throw with id still holding the failing constant. For example, if
    * frameContainer and frameOverlay are found but imageBadge is not, id equals imageBadgeId when
    * the message is built.
    */
   @NonNull
   public static DranoLorInviteTopFollowBinding bind(@NonNull View view) {
      int id = DranoLorApiConstants.containerId;
      // If a view with this id exists but is not a FrameLayout, the cast throws
      // ClassCastException. That failure is separate from the missing-view path below.
      FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
      if (frameContainer != null) {
         id = DranoLorApiConstants.frameOverlayId;
         FrameLayout frameOverlay = (FrameLayout)ViewBindings.findChildViewById(view, id);
         if (frameOverlay != null) {
            id = DranoLorApiConstants.imageBadgeId;
            ImageView imageBadge = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageBadge != null) {
               id = DranoLorApiConstants.imageAvatarId;
               ImageView imageAvatar = (ImageView)ViewBindings.findChildViewById(view, id);
               if (imageAvatar != null) {
                  id = DranoLorApiConstants.imageCoverId;
                  ImageView imageCover = (ImageView)ViewBindings.findChildViewById(view, id);
                  if (imageCover != null) {
                     id = DranoLorApiConstants.imageCloseId;
                     ImageView imageClose = (ImageView)ViewBindings.findChildViewById(view, id);
                     if (imageClose != null) {
                        id = DranoLorApiConstants.imageArrowId;
                        ImageView imageArrow = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (imageArrow != null) {
                           id = DranoLorApiConstants.imageBackgroundId;
                           ImageView imageBackground = (ImageView)ViewBindings.findChildViewById(view, id);
                           if (imageBackground != null) {
                              id = DranoLorApiConstants.layoutActionsId;
                              LinearLayout layoutActions = (LinearLayout)ViewBindings.findChildViewById(view, id);
                              if (layoutActions != null) {
                                 id = DranoLorApiConstants.textTitleId;
                                 TextView textTitle = (TextView)ViewBindings.findChildViewById(view, id);
                                 if (textTitle != null) {
                                    id = DranoLorApiConstants.layoutHeaderId;
                                    RelativeLayout layoutHeader = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                    if (layoutHeader != null) {
                                       id = DranoLorApiConstants.textSubtitleId;
                                       TextView textSubtitle = (TextView)ViewBindings.findChildViewById(view, id);
                                       if (textSubtitle != null) {
                                          id = DranoLorApiConstants.textFollowId;
                                          TextView textFollow = (TextView)ViewBindings.findChildViewById(view, id);
                                          if (textFollow != null) {
                                             // The root is cast only after all thirteen children
                                             // are found. A root that is not a RelativeLayout
                                             // therefore fails here with ClassCastException rather
                                             // than with the missing-view message.
                                             return new DranoLorInviteTopFollowBinding(
                                                (RelativeLayout)view,
                                                frameContainer,
                                                frameOverlay,
                                                imageBadge,
                                                imageAvatar,
                                                imageCover,
                                                imageClose,
                                                imageArrow,
                                                imageBackground,
                                                layoutActions,
                                                textTitle,
                                                layoutHeader,
                                                textSubtitle,
                                                textFollow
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
               }
            }
         }
      }

      // getResourceName turns the numeric id into its package:type/entry name for the message. If
      // the id is not a known resource, it throws Resources.NotFoundException instead.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Returns RelativeLayout rather than View, so callers can use layout-specific methods without a
    * cast.
    */
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
