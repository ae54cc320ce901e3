/*
 * Binds the item_add layout, whose CardView root holds one ImageView; bind checks that the image
 * exists and otherwise throws a NullPointerException naming its id.
 */
package com.cydanix.feature.report.databinding;

import com.cydanix.feature.report.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


@SuppressWarnings("unused")
public final class ItemAddBinding implements ViewBinding {
@NonNull
public final CardView root;

/**
 * Refers to the same CardView as root, since bind assigns rootView to both.
 */
@NonNull
public final CardView rootCopy;

@NonNull
public final ImageView addIcon;

public ItemAddBinding(@NonNull CardView root, @NonNull CardView rootCopy,
    @NonNull ImageView addIcon) {
  this.root = root;
  this.rootCopy = rootCopy;
  this.addIcon = addIcon;
}

@Override
@NonNull
public CardView getRoot() {
  return root;
}

@NonNull
public static ItemAddBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
 // Passing false and adding by hand keeps the returned view as the item root that bind needs;
 // attachToParent true requires a non-null parent.
 View root = inflater.inflate(R.layout.item_add, parent, false);
 if (attachToParent) {
  parent.addView(root);
 }
 return bind(root);
}

@NonNull
public static ItemAddBinding bind(@NonNull View rootView) {
 // Breaks out on the first missing view and reports its resource name.
 int id;
 missingId: {
   // A plain cast with no lookup: a root that is not a CardView fails here with a
   // ClassCastException.
   CardView rootCopy = (CardView) rootView;

   // The image is found under the id icon, which item_add_img also uses for its delete icon; each
   // lookup is scoped to its own rootView.
   id = R.id.icon;
   ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
   if (addIcon == null) {
     break missingId;
   }

   return new ItemAddBinding((CardView) rootView, rootCopy, addIcon);
 }
 String missingId = rootView.getResources().getResourceName(id);
 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
