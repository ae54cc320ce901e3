/*
 * Binds the item_add_img layout: a RelativeLayout root with a card, an image, a delete icon, a
 * play icon, an inner content layout and a label. inflate creates the tree and passes its root to
 * bind. bind looks up the six children in order and builds the binding from them. The first child
 * not found ends the lookup with a NullPointerException naming its id.
 */
package com.cydanix.feature.report.databinding;

import com.cydanix.feature.report.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


@SuppressWarnings("unused")
public final class ItemAddImgBinding implements ViewBinding {
@NonNull
public final RelativeLayout root;

@NonNull
public final CardView imageCard;

@NonNull
public final ImageView imageView;

@NonNull
public final ImageView deleteIcon;

@NonNull
public final ImageView playIcon;

/**
 * Bound to R.id.itemContentLayout, an id that differs from the field name.
 */
@NonNull
public final RelativeLayout contentLayout;

@NonNull
public final TextView labelText;

public ItemAddImgBinding(@NonNull RelativeLayout root, @NonNull CardView imageCard,
    @NonNull ImageView imageView, @NonNull ImageView deleteIcon, @NonNull ImageView playIcon,
    @NonNull RelativeLayout contentLayout, @NonNull TextView labelText) {
  this.root = root;
  this.imageCard = imageCard;
  this.imageView = imageView;
  this.deleteIcon = deleteIcon;
  this.playIcon = playIcon;
  this.contentLayout = contentLayout;
  this.labelText = labelText;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return root;
}

@NonNull
public static ItemAddImgBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
 // Inflated unattached so the layout root, not the parent, reaches bind; the manual add needs a
 // non-null parent when attachToParent is true.
 View root = inflater.inflate(R.layout.item_add_img, parent, false);
 if (attachToParent) {
  parent.addView(root);
 }
 return bind(root);
}

@NonNull
public static ItemAddImgBinding bind(@NonNull View rootView) {
 // Breaks out on the first missing view and reports its resource name.
 int id;
 missingId: {
   id = R.id.imageCard;
   CardView imageCard = ViewBindings.findChildViewById(rootView, id);
   if (imageCard == null) {
     break missingId;
   }

   id = R.id.imageView;
   ImageView imageView = ViewBindings.findChildViewById(rootView, id);
   if (imageView == null) {
     break missingId;
   }

   // deleteIcon comes from the id icon, so a missing-view error for it reports icon, not
   // deleteIcon.
   id = R.id.icon;
   ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
   if (deleteIcon == null) {
     break missingId;
   }

   id = R.id.playIcon;
   ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
   if (playIcon == null) {
     break missingId;
   }

   id = R.id.itemContentLayout;
   RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
   if (contentLayout == null) {
     break missingId;
   }

   id = R.id.labelText;
   TextView labelText = ViewBindings.findChildViewById(rootView, id);
   if (labelText == null) {
     break missingId;
   }

   // The root is cast only here, so a root that is not a RelativeLayout fails with a
   // ClassCastException after all lookups succeed.
   return new ItemAddImgBinding((RelativeLayout) rootView, imageCard, imageView, deleteIcon,
       playIcon, contentLayout, labelText);
 }
 // After a break, id holds the first absent id in the lookup order, so only that one is named even
 // if later ones are also absent.
 String missingId = rootView.getResources().getResourceName(id);
 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
