/*
 * Binds the avatar layout's root ConstraintLayout and its eight required child views to final
 * fields, so callers can use them without looking them up again. A caller gets an instance from
 * inflate, which creates the layout and passes it to bind, or calls bind directly on a view that
 * is already inflated. bind looks up each child in a fixed order. It either returns a binding with
 * every field set or throws, so no field on a returned object is null.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitWaveView;


public final class UikitViewAvatarBinding implements ViewBinding {
   /**
    * The inflated root, and the same object that getRoot returns.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final ImageView avatarImage;

   @NonNull
   public final ImageView badgeImage;

   @NonNull
   public final UiKitSVGAImageView svgaAvatar;

   @NonNull
   public final UiKitSVGAImageView svgaFrame;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final View dividerView;

   @NonNull
   public final UiKitWaveView waveView;

   public UikitViewAvatarBinding(@NonNull ConstraintLayout rootView,
       @NonNull FrameLayout frameLayout, @NonNull ImageView avatarImage,
       @NonNull ImageView badgeImage, @NonNull UiKitSVGAImageView svgaAvatar,
       @NonNull UiKitSVGAImageView svgaFrame, @NonNull TextView nameText,
       @NonNull View dividerView, @NonNull UiKitWaveView waveView) {
     this.rootView = rootView;
     this.frameLayout = frameLayout;
     this.avatarImage = avatarImage;
     this.badgeImage = badgeImage;
     this.svgaAvatar = svgaAvatar;
     this.svgaFrame = svgaFrame;
     this.nameText = nameText;
     this.dividerView = dividerView;
     this.waveView = waveView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static UikitViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed so the inflater can build layout params for the root, but attaching
     // stays false here and is done by hand below. As a result, attachToParent true needs a
     // non-null parent.
     View root = inflater.inflate(R.layout.uikit_view_avatar, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static UikitViewAvatarBinding bind(@NonNull View rootView) {
     // Each missing child view breaks out to the exception below.
     int id;
     // id always holds the id looked up last, so after a break it names the child that was absent.
     missingId: {
       id = R.id.avatar_frame_layout;
       FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
       if (frameLayout == null) {
         break missingId;
       }

       id = R.id.avatar_image;
       ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
       if (avatarImage == null) {
         break missingId;
       }

       id = R.id.avatar_badge_image;
       ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
       if (badgeImage == null) {
         break missingId;
       }

       id = R.id.avatar_svga;
       UiKitSVGAImageView svgaAvatar = ViewBindings.findChildViewById(rootView, id);
       if (svgaAvatar == null) {
         break missingId;
       }

       id = R.id.avatar_svga_frame;
       UiKitSVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
       if (svgaFrame == null) {
         break missingId;
       }

       id = R.id.avatar_name_text;
       TextView nameText = ViewBindings.findChildViewById(rootView, id);
       if (nameText == null) {
         break missingId;
       }

       id = R.id.avatar_divider_view;
       View dividerView = ViewBindings.findChildViewById(rootView, id);
       if (dividerView == null) {
         break missingId;
       }

       id = R.id.avatar_wave_view;
       UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
       if (waveView == null) {
         break missingId;
       }

       // The root is cast to ConstraintLayout here, so a root of another type fails with
       // ClassCastException even when every child was found.
       return new UikitViewAvatarBinding((ConstraintLayout) rootView, frameLayout, avatarImage,
           badgeImage, svgaAvatar, svgaFrame, nameText, dividerView, waveView);
     }
     // Example: if avatar_frame_layout is found but avatar_image is not, id still equals
     // R.id.avatar_image and the message names that resource. Only the first missing child in
     // lookup order is reported.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
