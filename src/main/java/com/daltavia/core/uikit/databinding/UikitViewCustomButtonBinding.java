/*
 * Binds the custom button layout, whose root is a StateLinearLayout, to fields for an icon, a
 * label and a divider. inflate creates the layout, adds it to the parent only when asked and
 * passes it to bind. bind looks up the three children in order and throws, naming the first one
 * that is absent. contentLayout and rootView end up as the same object.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public final class UikitViewCustomButtonBinding implements ViewBinding {
   @NonNull
   public final StateLinearLayout rootView;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final StateLinearLayout contentLayout;

   @NonNull
   public final TextView labelText;

   @NonNull
   public final View dividerView;

   public UikitViewCustomButtonBinding(@NonNull StateLinearLayout rootView,
       @NonNull ImageView iconImage, @NonNull StateLinearLayout contentLayout,
       @NonNull TextView labelText, @NonNull View dividerView) {
     this.rootView = rootView;
     this.iconImage = iconImage;
     this.contentLayout = contentLayout;
     this.labelText = labelText;
     this.dividerView = dividerView;
   }

   @Override
   @NonNull
   public StateLinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static UikitViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent only supplies layout params here; adding to it happens below, so attachToParent
     // true needs a non-null parent.
     View root = inflater.inflate(R.layout.uikit_view_custom_button, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static UikitViewCustomButtonBinding bind(@NonNull View rootView) {
     // Each missing child view breaks out to the exception below.
     int id;
     missingId: {
       id = R.id.button_icon_image;
       ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       // contentLayout needs no lookup: the root is reused and cast, so a root of another type
       // throws ClassCastException once the icon check has passed.
       StateLinearLayout contentLayout = (StateLinearLayout) rootView;

       id = R.id.button_label_text;
       TextView labelText = ViewBindings.findChildViewById(rootView, id);
       if (labelText == null) {
         break missingId;
       }

       id = R.id.button_divider_view;
       View dividerView = ViewBindings.findChildViewById(rootView, id);
       if (dividerView == null) {
         break missingId;
       }

       return new UikitViewCustomButtonBinding((StateLinearLayout) rootView, iconImage, contentLayout, labelText, dividerView);
     }
     // If button_label_text is absent, id was last set to R.id.button_label_text, so that name
     // goes into the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
