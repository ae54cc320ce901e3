/*
 * Binds the image-and-text layout: a LinearLayout root holding an icon and a label, with
 * contentLayout pointing at the root itself. inflate creates the layout, attaches it to the parent
 * only when asked and hands it to bind. bind throws, naming the first of the two children it
 * cannot find.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class UikitViewImageTextBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final TextView labelText;

   public UikitViewImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
       @NonNull LinearLayout contentLayout, @NonNull TextView labelText) {
     this.rootView = rootView;
     this.iconImage = iconImage;
     this.contentLayout = contentLayout;
     this.labelText = labelText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static UikitViewImageTextBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attaching is done by hand below, so attachToParent true with a null parent fails at
     // addView.
     View root = inflater.inflate(R.layout.uikit_view_image_text, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static UikitViewImageTextBinding bind(@NonNull View rootView) {
     // Each missing child view breaks out to the exception below.
     int id;
     missingId: {
       id = R.id.image_text_icon;
       ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       // The root is reused as contentLayout; this cast fails with ClassCastException if the root
       // is not a LinearLayout.
       LinearLayout contentLayout = (LinearLayout) rootView;

       id = R.id.image_text_label;
       TextView labelText = ViewBindings.findChildViewById(rootView, id);
       if (labelText == null) {
         break missingId;
       }

       return new UikitViewImageTextBinding((LinearLayout) rootView, iconImage, contentLayout,
           labelText);
     }
     // If image_text_icon is present and image_text_label is missing, id here is
     // R.id.image_text_label.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
