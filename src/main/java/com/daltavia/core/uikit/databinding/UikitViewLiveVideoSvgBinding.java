/*
 * Binds a layout whose RelativeLayout root holds one UiKitSVGAImageView. inflate creates the
 * layout, adds it to the parent only when asked and calls bind. bind returns a binding only if
 * that single child is found and throws otherwise.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class UikitViewLiveVideoSvgBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final UiKitSVGAImageView svgaImage;

   public UikitViewLiveVideoSvgBinding(@NonNull RelativeLayout rootView,
       @NonNull UiKitSVGAImageView svgaImage) {
     this.rootView = rootView;
     this.svgaImage = svgaImage;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static UikitViewLiveVideoSvgBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed only for layout params; attachToParent true with a null parent fails
     // at addView.
     View root = inflater.inflate(R.layout.uikit_view_live_video_svg, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static UikitViewLiveVideoSvgBinding bind(@NonNull View rootView) {
     // A missing child view breaks out to the exception below.
     int id;
     missingId: {
       id = R.id.live_video_svga_image;
       UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
       if (svgaImage == null) {
         break missingId;
       }

       // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
       // even after the child is found.
       return new UikitViewLiveVideoSvgBinding((RelativeLayout) rootView, svgaImage);
     }
     // Only one id is checked, so this always names live_video_svga_image.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
