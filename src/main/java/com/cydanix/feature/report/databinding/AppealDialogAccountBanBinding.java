/*
 * Holds direct references to the views of the appeal_dialog_account_ban layout so callers reach
 * them without their own lookups. inflate builds the view tree and hands its root to bind, which
 * finds each child by id in a fixed order and passes them all to the constructor. If a required
 * child is absent, bind throws a NullPointerException naming the first absent id, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than on later use.
 */
package com.cydanix.feature.report.databinding;

import com.cydanix.feature.report.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


@SuppressWarnings("unused")
public final class AppealDialogAccountBanBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

@NonNull
public final TextView titleText;

@NonNull
public final LinearLayout contentLayout;

/**
 * The same object as root, since bind assigns the cast rootView to both.
 */
@NonNull
public final ConstraintLayout dialogLayout;

@NonNull
public final ImageView closeIcon;

@NonNull
public final TextView reasonText;

@NonNull
public final LinearLayout actionLayout;

@NonNull
public final TextView timeText;

@NonNull
public final TextView subtitleText;

@NonNull
public final TextView hintText;

@NonNull
public final TextView noteText;

@NonNull
public final TextView confirmText;

public AppealDialogAccountBanBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout dialogLayout, @NonNull ImageView closeIcon, @NonNull TextView reasonText, @NonNull LinearLayout actionLayout, @NonNull TextView timeText, @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView noteText, @NonNull TextView confirmText) {
  this.root = root;
  this.titleText = titleText;
  this.contentLayout = contentLayout;
  this.dialogLayout = dialogLayout;
  this.closeIcon = closeIcon;
  this.reasonText = reasonText;
  this.actionLayout = actionLayout;
  this.timeText = timeText;
  this.subtitleText = subtitleText;
  this.hintText = hintText;
  this.noteText = noteText;
  this.confirmText = confirmText;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return root;
}

@NonNull
public static AppealDialogAccountBanBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
 // Inflating with attach set to false returns the new root itself, whereas attach true would
 // return the parent, so the add is done by hand to keep bind working on the inflated view; when
 // attachToParent is true, parent must not be null.
 View root = inflater.inflate(R.layout.appeal_dialog_account_ban, parent, false);
 if (attachToParent) {
  parent.addView(root);
 }
 return bind(root);
}

@NonNull
public static AppealDialogAccountBanBinding bind(@NonNull View rootView) {
 // Breaks out on the first missing view and reports its resource name.
 int id;
 // Each lookup sets id first, so after a break id holds the id that was not found and the code
 // after the block can name it.
 missingId: {
   id = R.id.titleText;
   // findChildViewById searches below rootView, so a child may sit at any depth, but the root's
   // own id is not matched.
   TextView titleText = ViewBindings.findChildViewById(rootView, id);
   if (titleText == null) {
     break missingId;
   }

   id = R.id.contentLayout;
   LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
   if (contentLayout == null) {
     break missingId;
   }

   // A cast with no lookup: a root that is not a ConstraintLayout fails here with a
   // ClassCastException instead of the missing-view error.
   ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

   id = R.id.closeIcon;
   ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
   if (closeIcon == null) {
     break missingId;
   }

   id = R.id.reasonText;
   TextView reasonText = ViewBindings.findChildViewById(rootView, id);
   if (reasonText == null) {
     break missingId;
   }

   id = R.id.actionLayout;
   LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
   if (actionLayout == null) {
     break missingId;
   }

   id = R.id.timeText;
   TextView timeText = ViewBindings.findChildViewById(rootView, id);
   if (timeText == null) {
     break missingId;
   }

   id = R.id.subtitleText;
   TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
   if (subtitleText == null) {
     break missingId;
   }

   id = R.id.hintText;
   TextView hintText = ViewBindings.findChildViewById(rootView, id);
   if (hintText == null) {
     break missingId;
   }

   id = R.id.noteText;
   TextView noteText = ViewBindings.findChildViewById(rootView, id);
   if (noteText == null) {
     break missingId;
   }

   id = R.id.confirmText;
   TextView confirmText = ViewBindings.findChildViewById(rootView, id);
   if (confirmText == null) {
     break missingId;
   }

   return new AppealDialogAccountBanBinding((ConstraintLayout) rootView, titleText, contentLayout,
       dialogLayout, closeIcon, reasonText, actionLayout, timeText, subtitleText, hintText,
       noteText, confirmText);
 }
 // Reached only through a break, so id is the first absent id in the order above.
 String missingId = rootView.getResources().getResourceName(id);
 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
