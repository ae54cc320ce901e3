/*
 * Binds the bottom navigation tab layout to final fields: the root ConstraintLayout, a badge text
 * view, three barriers, a spacer, an icon, a label and an SVGAImageView badge. inflate creates the
 * layout without attaching it, adds it to the parent only on request and then calls bind. bind
 * fetches the children in a fixed order and throws on the first absent one, so a returned binding
 * has every field set. contentLayout is not looked up by id; it is the root itself.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.core.uikit.view.navigationbar.BadgeTextView;


public final class UikitViewBottomNavigationTabBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final BadgeTextView badgeText;

   /**
    * The same object as rootView, because bind fills both from the root view.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final Barrier barrierTop;

   @NonNull
   public final Barrier barrierBottom;

   @NonNull
   public final Barrier barrierEnd;

   @NonNull
   public final Space spacer;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final TextView labelText;

   /**
    * Typed as the library's SVGAImageView, not the UiKitSVGAImageView used by the avatar binding.
    */
   @NonNull
   public final SVGAImageView svgaBadge;

   public UikitViewBottomNavigationTabBinding(@NonNull ConstraintLayout rootView,
       @NonNull BadgeTextView badgeText, @NonNull ConstraintLayout contentLayout,
       @NonNull Barrier barrierTop, @NonNull Barrier barrierBottom, @NonNull Barrier barrierEnd,
       @NonNull Space spacer, @NonNull ImageView iconImage, @NonNull TextView labelText,
       @NonNull SVGAImageView svgaBadge) {
     this.rootView = rootView;
     this.badgeText = badgeText;
     this.contentLayout = contentLayout;
     this.barrierTop = barrierTop;
     this.barrierBottom = barrierBottom;
     this.barrierEnd = barrierEnd;
     this.spacer = spacer;
     this.iconImage = iconImage;
     this.labelText = labelText;
     this.svgaBadge = svgaBadge;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static UikitViewBottomNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent lets the inflater give the root layout params that fit the parent, while
     // attaching stays manual. attachToParent true with a null parent fails at addView.
     View root = inflater.inflate(R.layout.uikit_view_bottom_navigation_tab, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static UikitViewBottomNavigationTabBinding bind(@NonNull View rootView) {
     // Each missing child view breaks out to the exception below.
     int id;
     missingId: {
       id = R.id.tab_badge_text;
       BadgeTextView badgeText = ViewBindings.findChildViewById(rootView, id);
       if (badgeText == null) {
         break missingId;
       }

       // The root doubles as contentLayout, and this cast runs before the later lookups. A root
       // that is not a ConstraintLayout therefore throws ClassCastException rather than the
       // missing-view error.
       ConstraintLayout contentLayout = (ConstraintLayout) rootView;

       id = R.id.tab_barrier_top;
       Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
       if (barrierTop == null) {
         break missingId;
       }

       id = R.id.tab_barrier_bottom;
       Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
       if (barrierBottom == null) {
         break missingId;
       }

       id = R.id.tab_barrier_end;
       Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
       if (barrierEnd == null) {
         break missingId;
       }

       id = R.id.tab_spacer;
       Space spacer = ViewBindings.findChildViewById(rootView, id);
       if (spacer == null) {
         break missingId;
       }

       id = R.id.tab_icon_image;
       ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       id = R.id.tab_label_text;
       TextView labelText = ViewBindings.findChildViewById(rootView, id);
       if (labelText == null) {
         break missingId;
       }

       id = R.id.tab_svga_badge;
       SVGAImageView svgaBadge = ViewBindings.findChildViewById(rootView, id);
       if (svgaBadge == null) {
         break missingId;
       }

       return new UikitViewBottomNavigationTabBinding((ConstraintLayout) rootView, badgeText,
           contentLayout, barrierTop, barrierBottom, barrierEnd, spacer, iconImage, labelText,
           svgaBadge);
     }
     // Example: if the badge text is present but tab_barrier_top is absent, the block breaks while
     // id is R.id.tab_barrier_top, and the message carries that resource name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
