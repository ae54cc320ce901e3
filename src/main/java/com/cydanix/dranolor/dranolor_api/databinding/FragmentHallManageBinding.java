/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, so
 * callers reach seventeen child views through final fields instead of repeated lookups. inflate
 * turns the layout resource into a view tree and hands it to bind. bind finds each child by its id
 * constant in a fixed order, then builds the instance through the constructor. The fields are set
 * once and never reassigned, so an instance stays tied to one view tree. If any child is absent,
 * bind stops at the first gap and throws with that id's resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class FragmentHallManageBinding implements ViewBinding {

/**
 * The view that bind received, cast to LinearLayout; every other field refers to a descendant of
 * it, and getRoot hands back this same object.
 */
@NonNull
public final LinearLayout rootView;

@NonNull
public final ShapeableImageView avatarImage;

@NonNull
public final ImageView backImage;

@NonNull
public final ImageView addImage;

@NonNull
public final ImageView editImage;

@NonNull
public final ImageView deleteImage;

@NonNull
public final ConstraintLayout managerLayout;

@NonNull
public final ConstraintLayout memberLayout;

@NonNull
public final ConstraintLayout blacklistLayout;

@NonNull
public final ConstraintLayout adminLayout;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final UiKitTitleBar titleBar;

@NonNull
public final TextView titleText;

@NonNull
public final TextView nameText;

@NonNull
public final TextView countText;

@NonNull
public final TextView descText;

@NonNull
public final TextView tipText;

@NonNull
public final TextView actionText;



/**
 * Satisfies ViewBinding by returning the stored root, so code holding only the interface type can
 * still reach the tree's top view.
 */
@NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

/**
 * Stores each reference as given with no checks, because the NonNull annotations are only hints to
 * tools. A caller using this constructor directly must pass views that really belong to rootView;
 * going through bind ensures that.
 */
public FragmentHallManageBinding(@NonNull LinearLayout rootView,
                                     @NonNull ShapeableImageView avatarImage,
                                     @NonNull ImageView backImage,
                                     @NonNull ImageView addImage,
                                     @NonNull ImageView editImage,
                                     @NonNull ImageView deleteImage,
                                     @NonNull ConstraintLayout managerLayout,
                                     @NonNull ConstraintLayout memberLayout,
                                     @NonNull ConstraintLayout blacklistLayout,
                                     @NonNull ConstraintLayout adminLayout,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull UiKitTitleBar titleBar,
                                     @NonNull TextView titleText,
                                     @NonNull TextView nameText,
                                     @NonNull TextView countText,
                                     @NonNull TextView descText,
                                     @NonNull TextView tipText,
                                     @NonNull TextView actionText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.addImage = addImage;
        this.editImage = editImage;
        this.deleteImage = deleteImage;
        this.managerLayout = managerLayout;
        this.memberLayout = memberLayout;
        this.blacklistLayout = blacklistLayout;
        this.adminLayout = adminLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.nameText = nameText;
        this.countText = countText;
        this.descText = descText;
        this.tipText = tipText;
        this.actionText = actionText;
    }

/** Inflates FragmentHallManageBinding from a LayoutInflater. **/
@NonNull
public static FragmentHallManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent's
    // type without attaching it, so the root keeps the sizes written in the layout even when it is
    // added later.
    View view = inflater.inflate(DranolorApiResourceIds.layoutFragmentHallManage, parent, false);
    // Attaching is done here by hand after inflation; with attachToParent true and a null parent,
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
          parent.addView(view);
        }
    return bind(view);
}

/** Binds FragmentHallManageBinding to view. **/
@NonNull
public static FragmentHallManageBinding bind(@NonNull View view) {
// Declared outside the labeled block so it still holds the id of the failed lookup once control
// breaks out; each step assigns it before searching.
int id;
// Each lookup below either continues or breaks to the code after this block; reaching the return
// means all seventeen children were found.
missingId: {

          id = DranoLorApiConstants.avatarImage;
          // findChildViewById searches the descendants of view and returns null when none has the
          // id; the cast throws ClassCastException if a view with that id exists but is of another
          // type.
          ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view,   id);
          if (avatarImage == null) break missingId;

          id = DranoLorApiConstants.backImage;
          ImageView backImage = (ImageView) ViewBindings.findChildViewById(view,   id);
          if (backImage == null) break missingId;

          id = DranoLorApiConstants.addImage;
          ImageView addImage = (ImageView) ViewBindings.findChildViewById(view,   id);
          if (addImage == null) break missingId;

          id = DranoLorApiConstants.editImage;
          ImageView editImage = (ImageView) ViewBindings.findChildViewById(view,   id);
          if (editImage == null) break missingId;

          id = DranoLorApiConstants.deleteImage;
          ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(view,   id);
          if (deleteImage == null) break missingId;

          id = DranoLorApiConstants.managerLayout;
          ConstraintLayout managerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,   id);
          if (managerLayout == null) break missingId;

          id = DranoLorApiConstants.memberLayout;
          ConstraintLayout memberLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,   id);
          if (memberLayout == null) break missingId;

          id = DranoLorApiConstants.blacklistLayout;
          ConstraintLayout blacklistLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,   id);
          if (blacklistLayout == null) break missingId;

          id = DranoLorApiConstants.adminLayout;
          ConstraintLayout adminLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,   id);
          if (adminLayout == null) break missingId;

          id = DranoLorApiConstants.recyclerView;
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,   id);
          if (recyclerView == null) break missingId;

          id = DranoLorApiConstants.titleBar;
          UiKitTitleBar titleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view,   id);
          if (titleBar == null) break missingId;

          id = DranoLorApiConstants.titleText;
          TextView titleText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (titleText == null) break missingId;

          id = DranoLorApiConstants.nameText;
          TextView nameText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (nameText == null) break missingId;

          id = DranoLorApiConstants.countText;
          TextView countText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (countText == null) break missingId;

          id = DranoLorApiConstants.descText;
          TextView descText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (descText == null) break missingId;

          id = DranoLorApiConstants.tipText;
          TextView tipText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (tipText == null) break missingId;

          id = DranoLorApiConstants.actionText;
          TextView actionText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (actionText == null) break missingId;

          // The root cast assumes the layout's top element is a LinearLayout; any other root type
          // fails here with ClassCastException, after all children were already found.
          return new FragmentHallManageBinding((LinearLayout) view,avatarImage,backImage,addImage,editImage,deleteImage,managerLayout,memberLayout,blacklistLayout,adminLayout,recyclerView,titleBar,titleText,nameText,countText,descText,tipText,actionText);
        }
        // Turns the numeric id into its full resource name, so a missing title bar is reported by
        // the name of the titleBar id rather than by a number.
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing id is reported, even if several children are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
