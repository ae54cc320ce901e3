/*
 * Gives typed access to thirteen views of an invite layout, either from a tree the caller already
 * inflated (bind) or from one it inflates itself (inflate, which then calls bind). bind reads id
 * constants in a fixed order, stops at the first missing child and throws with that id's resource
 * name. Several fields are filled from ids whose constant names differ from the field names. Which
 * field a view lands in is therefore set by the mapping in bind, not by matching names.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitWaveView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Binding for a layout with a ConstraintLayout root that also holds uikit effect views and a
 * StateTextView button. Unlike DranoLorInviteTopFollowBinding, it also offers inflate.
 */
public final class DranoLorInviteTopFollowTieBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout layoutContainer;
   @NonNull
   public final ConstraintLayout layoutFooter;
   @NonNull
   public final LinearLayout layoutActions;
   @NonNull
   public final FrameLayout frameOverlay;
   @NonNull
   public final ImageView imageAvatar;
   @NonNull
   public final ImageView imageBadge;
   @NonNull
   public final ImageView imageCover;
   @NonNull
   public final TextView textCount;
   @NonNull
   public final StateTextView textFollow;
   @NonNull
   public final TextView textSubtitle;
   @NonNull
   public final TextView textTitle;
   @NonNull
   public final UiKitSVGAImageView svgaEffect;
   @NonNull
   public final UiKitWaveView waveEffect;

   /**
    * The parameter order differs from the field order, and many parameters share types. A swapped
    * argument compiles but binds the wrong view, so direct callers must follow the order used in
    * bind.
    */
   public DranoLorInviteTopFollowTieBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer,
      @NonNull FrameLayout frameOverlay,
      @NonNull ImageView imageBadge,
      @NonNull ImageView imageAvatar,
      @NonNull ImageView imageCover,
      @NonNull LinearLayout layoutActions,
      @NonNull TextView textTitle,
      @NonNull ConstraintLayout layoutFooter,
      @NonNull TextView textSubtitle,
      @NonNull UiKitSVGAImageView svgaEffect,
      @NonNull StateTextView textFollow,
      @NonNull TextView textCount,
      @NonNull UiKitWaveView waveEffect
   ) {
      this.rootView = rootView;
      this.layoutContainer = layoutContainer;
      this.frameOverlay = frameOverlay;
      this.imageBadge = imageBadge;
      this.imageAvatar = imageAvatar;
      this.imageCover = imageCover;
      this.layoutActions = layoutActions;
      this.textTitle = textTitle;
      this.layoutFooter = layoutFooter;
      this.textSubtitle = textSubtitle;
      this.svgaEffect = svgaEffect;
      this.textFollow = textFollow;
      this.textCount = textCount;
      this.waveEffect = waveEffect;
   }

   /**
    * imageAvatar comes from imageHeadId, imageCover from imageBackgroundId, layoutFooter from
    * layoutHeaderId, textFollow from buttonFollowId and textCount from textFollowId. Changing one
    * of these constants moves views between fields here and in every other binding that reads the
    * same constant.
    */
   @NonNull
   public static DranoLorInviteTopFollowTieBinding bind(@NonNull View view) {
      // containerId is also read by DranoLorInviteTopFollowBinding, which casts it to FrameLayout.
      // Here it is cast to ConstraintLayout, so each layout must give that id to the matching view
      // type.
      int id = DranoLorApiConstants.containerId;
      ConstraintLayout layoutContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
      if (layoutContainer != null) {
         id = DranoLorApiConstants.frameOverlayId;
         FrameLayout frameOverlay = (FrameLayout)ViewBindings.findChildViewById(view, id);
         if (frameOverlay != null) {
            id = DranoLorApiConstants.imageBadgeId;
            ImageView imageBadge = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageBadge != null) {
               id = DranoLorApiConstants.imageHeadId;
               ImageView imageAvatar = (ImageView)ViewBindings.findChildViewById(view, id);
               if (imageAvatar != null) {
                  id = DranoLorApiConstants.imageBackgroundId;
                  ImageView imageCover = (ImageView)ViewBindings.findChildViewById(view, id);
                  if (imageCover != null) {
                     id = DranoLorApiConstants.layoutActionsId;
                     LinearLayout layoutActions = (LinearLayout)ViewBindings.findChildViewById(view, id);
                     if (layoutActions != null) {
                        id = DranoLorApiConstants.textTitleId;
                        TextView textTitle = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textTitle != null) {
                           id = DranoLorApiConstants.layoutHeaderId;
                           ConstraintLayout layoutFooter = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                           if (layoutFooter != null) {
                              id = DranoLorApiConstants.textSubtitleId;
                              TextView textSubtitle = (TextView)ViewBindings.findChildViewById(view, id);
                              if (textSubtitle != null) {
                                 id = DranoLorApiConstants.svgaEffectId;
                                 // The uikit views are cast like platform widgets. If the view
                                 // under this id is not a UiKitSVGAImageView or a subclass, the
                                 // cast throws ClassCastException, not the missing-view exception.
                                 UiKitSVGAImageView svgaEffect = (UiKitSVGAImageView)ViewBindings.findChildViewById(view, id);
                                 if (svgaEffect != null) {
                                    id = DranoLorApiConstants.buttonFollowId;
                                    StateTextView textFollow = (StateTextView)ViewBindings.findChildViewById(view, id);
                                    if (textFollow != null) {
                                       id = DranoLorApiConstants.textFollowId;
                                       TextView textCount = (TextView)ViewBindings.findChildViewById(view, id);
                                       if (textCount != null) {
                                          id = DranoLorApiConstants.waveEffectId;
                                          UiKitWaveView waveEffect = (UiKitWaveView)ViewBindings.findChildViewById(view, id);
                                          if (waveEffect != null) {
                                             // The root is cast to ConstraintLayout only after all
                                             // thirteen lookups succeed. A root of another type
                                             // fails with ClassCastException here.
                                             return new DranoLorInviteTopFollowTieBinding(
                                                (ConstraintLayout)view,
                                                layoutContainer,
                                                frameOverlay,
                                                imageBadge,
                                                imageAvatar,
                                                imageCover,
                                                layoutActions,
                                                textTitle,
                                                layoutFooter,
                                                textSubtitle,
                                                svgaEffect,
                                                textFollow,
                                                textCount,
                                                waveEffect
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

      // id still holds the constant of the lookup that returned null. For example, a missing wave
      // view reports waveEffectId, because every earlier child was found.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The layout is inflated with attachToRoot set to false, so parent, when given, only supplies
    * layout params, and the view is added afterwards when attachToParent is true. Callers that
    * pass true must also pass a parent. Keeping attachToRoot false makes inflate return the new
    * root, not the parent, which bind needs for its cast.
    */
   @NonNull
   public static DranoLorInviteTopFollowTieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(DranolorApiResourceIds.dranoLorInviteTopFollowTieLayout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // bind still checks every id, so a layout that lacks a child throws here instead of
      // returning a partial binding.
      return bind(view);
   }

   /**
    * Returns the ConstraintLayout type, so callers can apply constraint-specific settings without
    * a cast.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
