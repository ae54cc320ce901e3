/*
 * Keeps typed references to the nineteen views of the appeal_main_fragment layout, among them an
 * edit field, an image RecyclerView, a loading view and a submit button. inflate creates the tree
 * under a LinearLayout root and passes it to bind. bind looks up each child by id in the order
 * listed, then hands every reference to the constructor. The first id not found stops the lookup
 * and raises a NullPointerException naming it. Two fields have names that differ from their layout
 * ids, so searching the layout by field name can miss them.
 */
package com.cydanix.feature.report.databinding;

import com.cydanix.feature.report.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitSlidEditText;


@SuppressWarnings("unused")
public final class AppealMainFragmentBinding implements ViewBinding {
@NonNull
public final LinearLayout root;

@NonNull
public final UiKitSlidEditText inputEdit;

@NonNull
public final FrameLayout imageContainer;

@NonNull
public final ImageView addImage;

@NonNull
public final ImageView deleteImage;

@NonNull
public final FrameLayout loadingContainer;

@NonNull
public final LinearLayout bottomLayout;

@NonNull
public final UiKitLoadingView loadingView;

/**
 * Bound to R.id.mainTitleText rather than an id named titleText, so a missing-view error for this
 * field reports mainTitleText.
 */
@NonNull
public final TextView titleText;

@NonNull
public final RecyclerView imageList;

@NonNull
public final ScrollView scrollView;

/**
 * Bound to R.id.mainHintText; the layout id and the field name differ.
 */
@NonNull
public final TextView hintText;

@NonNull
public final TextView countText;

@NonNull
public final TextView tipText;

@NonNull
public final Button submitButton;

@NonNull
public final TextView reasonTitle;

@NonNull
public final TextView reasonHint;

@NonNull
public final TextView emptyText;

@NonNull
public final TextView footerText;

public AppealMainFragmentBinding(@NonNull LinearLayout root, @NonNull UiKitSlidEditText inputEdit, @NonNull FrameLayout imageContainer, @NonNull ImageView addImage, @NonNull ImageView deleteImage, @NonNull FrameLayout loadingContainer, @NonNull LinearLayout bottomLayout, @NonNull UiKitLoadingView loadingView, @NonNull TextView titleText, @NonNull RecyclerView imageList, @NonNull ScrollView scrollView, @NonNull TextView hintText, @NonNull TextView countText, @NonNull TextView tipText, @NonNull Button submitButton, @NonNull TextView reasonTitle, @NonNull TextView reasonHint, @NonNull TextView emptyText, @NonNull TextView footerText) {
  this.root = root;
  this.inputEdit = inputEdit;
  this.imageContainer = imageContainer;
  this.addImage = addImage;
  this.deleteImage = deleteImage;
  this.loadingContainer = loadingContainer;
  this.bottomLayout = bottomLayout;
  this.loadingView = loadingView;
  this.titleText = titleText;
  this.imageList = imageList;
  this.scrollView = scrollView;
  this.hintText = hintText;
  this.countText = countText;
  this.tipText = tipText;
  this.submitButton = submitButton;
  this.reasonTitle = reasonTitle;
  this.reasonHint = reasonHint;
  this.emptyText = emptyText;
  this.footerText = footerText;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return root;
}

@NonNull
public static AppealMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
 // The view is inflated unattached so the call returns the layout root rather than the parent, and
 // bind needs that root; attaching by hand afterwards requires a non-null parent whenever
 // attachToParent is true.
 View root = inflater.inflate(R.layout.appeal_main_fragment, parent, false);
 if (attachToParent) {
  parent.addView(root);
 }
 return bind(root);
}

@NonNull
public static AppealMainFragmentBinding bind(@NonNull View rootView) {
 // Breaks out on the first missing view and reports its resource name.
 int id;
 // Order matters for error reporting: if the layout lacks R.id.loadingView but has the six ids
 // checked before it, the exception names loadingView, even when later ids are also absent.
 missingId: {
   id = R.id.inputEdit;
   // The lookup result is cast to the declared type on assignment, so a view of another class
   // under this id fails with a ClassCastException rather than the missing-view error.
   UiKitSlidEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
   if (inputEdit == null) {
     break missingId;
   }

   id = R.id.imageContainer;
   FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
   if (imageContainer == null) {
     break missingId;
   }

   id = R.id.addImage;
   ImageView addImage = ViewBindings.findChildViewById(rootView, id);
   if (addImage == null) {
     break missingId;
   }

   id = R.id.deleteImage;
   ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
   if (deleteImage == null) {
     break missingId;
   }

   id = R.id.loadingContainer;
   FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
   if (loadingContainer == null) {
     break missingId;
   }

   id = R.id.bottomLayout;
   LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
   if (bottomLayout == null) {
     break missingId;
   }

   id = R.id.loadingView;
   UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
   if (loadingView == null) {
     break missingId;
   }

   id = R.id.mainTitleText;
   TextView titleText = ViewBindings.findChildViewById(rootView, id);
   if (titleText == null) {
     break missingId;
   }

   id = R.id.imageList;
   RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
   if (imageList == null) {
     break missingId;
   }

   id = R.id.scrollView;
   ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
   if (scrollView == null) {
     break missingId;
   }

   id = R.id.mainHintText;
   TextView hintText = ViewBindings.findChildViewById(rootView, id);
   if (hintText == null) {
     break missingId;
   }

   id = R.id.countText;
   TextView countText = ViewBindings.findChildViewById(rootView, id);
   if (countText == null) {
     break missingId;
   }

   id = R.id.tipText;
   TextView tipText = ViewBindings.findChildViewById(rootView, id);
   if (tipText == null) {
     break missingId;
   }

   id = R.id.submitButton;
   Button submitButton = ViewBindings.findChildViewById(rootView, id);
   if (submitButton == null) {
     break missingId;
   }

   id = R.id.reasonTitle;
   TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
   if (reasonTitle == null) {
     break missingId;
   }

   id = R.id.reasonHint;
   TextView reasonHint = ViewBindings.findChildViewById(rootView, id);
   if (reasonHint == null) {
     break missingId;
   }

   id = R.id.emptyText;
   TextView emptyText = ViewBindings.findChildViewById(rootView, id);
   if (emptyText == null) {
     break missingId;
   }

   id = R.id.footerText;
   TextView footerText = ViewBindings.findChildViewById(rootView, id);
   if (footerText == null) {
     break missingId;
   }

   // rootView is cast to LinearLayout only here, after all children are found, so a root of
   // another type fails at this point.
   return new AppealMainFragmentBinding((LinearLayout) rootView, inputEdit, imageContainer, addImage, deleteImage, loadingContainer, bottomLayout, loadingView, titleText, imageList, scrollView, hintText, countText, tipText, submitButton, reasonTitle, reasonHint, emptyText, footerText);
 }
 // getResources().getResourceName turns the numeric id into its package:type/name form for the
 // message.
 String missingId = rootView.getResources().getResourceName(id);
 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
