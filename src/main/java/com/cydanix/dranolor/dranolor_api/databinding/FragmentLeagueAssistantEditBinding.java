/*
 * Binds a form-style layout whose root is a NestedScrollView, exposing six check boxes, two text
 * inputs, image views, two state layouts, a loading view, a list and several text views as final
 * fields. inflate turns the layout resource into a view tree and hands it to bind, which resolves
 * twenty-one children by id in a fixed order and stops at the first one it cannot find. The
 * scrollView field is not looked up: bind fills it with the root itself, so in every instance bind
 * builds, rootView and scrollView are the same object. Several fields are found under id constants
 * carrying an assistant prefix that the field names lack.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentLeagueAssistantEditBinding implements ViewBinding {

/**
 * Same object as scrollView when built by bind, since both come from casting the root.
 */
@NonNull
public final NestedScrollView rootView;

@NonNull
public final CheckBox checkBox1;

@NonNull
public final CheckBox checkBox2;

@NonNull
public final CheckBox checkBox3;

@NonNull
public final CheckBox checkBox4;

@NonNull
public final CheckBox checkBox5;

@NonNull
public final CheckBox checkBox6;

@NonNull
public final EditText nameInput;

@NonNull
public final EditText descInput;

@NonNull
public final ImageView addImage;

@NonNull
public final ImageView deleteImage;

@NonNull
public final ConstraintLayout bottomLayout;

@NonNull
public final StateConstraintLayout contentLayout;

@NonNull
public final StateConstraintLayout stateLayout;

@NonNull
public final UiKitLoadingView loadingView;

/**
 * Not a child lookup: bind fills this with the root view, so it duplicates rootView rather than
 * naming a separate container inside the layout.
 */
@NonNull
public final NestedScrollView scrollView;

@NonNull
public final RecyclerView listView;

@NonNull
public final UiKitTitleBar titleBar;

@NonNull
public final TextView titleText;

@NonNull
public final TextView nameText;

@NonNull
public final TextView countText;

@NonNull
public final StateTextView actionText;

@NonNull
public final TextView tipText;



/**
 * Returns the root typed as NestedScrollView, which is also what scrollView holds.
 */
@NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

/**
 * Keeps every reference exactly as passed; nothing here checks that scrollView equals rootView or
 * that the views share a tree, so direct callers must keep that link themselves.
 */
public FragmentLeagueAssistantEditBinding(@NonNull NestedScrollView rootView,
                                     @NonNull CheckBox checkBox1,
                                     @NonNull CheckBox checkBox2,
                                     @NonNull CheckBox checkBox3,
                                     @NonNull CheckBox checkBox4,
                                     @NonNull CheckBox checkBox5,
                                     @NonNull CheckBox checkBox6,
                                     @NonNull EditText nameInput,
                                     @NonNull EditText descInput,
                                     @NonNull ImageView addImage,
                                     @NonNull ImageView deleteImage,
                                     @NonNull ConstraintLayout bottomLayout,
                                     @NonNull StateConstraintLayout contentLayout,
                                     @NonNull StateConstraintLayout stateLayout,
                                     @NonNull UiKitLoadingView loadingView,
                                     @NonNull NestedScrollView scrollView,
                                     @NonNull RecyclerView listView,
                                     @NonNull UiKitTitleBar titleBar,
                                     @NonNull TextView titleText,
                                     @NonNull TextView nameText,
                                     @NonNull TextView countText,
                                     @NonNull StateTextView actionText,
                                     @NonNull TextView tipText) {
        this.rootView = rootView;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.nameInput = nameInput;
        this.descInput = descInput;
        this.addImage = addImage;
        this.deleteImage = deleteImage;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.stateLayout = stateLayout;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.listView = listView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.nameText = nameText;
        this.countText = countText;
        this.actionText = actionText;
        this.tipText = tipText;
    }

/** Inflates FragmentLeagueAssistantEditBinding from a LayoutInflater. **/
@NonNull
public static FragmentLeagueAssistantEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps layout params derived from parent while leaving
    // attachment to the next step.
    View view = inflater.inflate(DranolorApiResourceIds.layoutFragmentLeagueAssistantEdit, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind ever
    // runs.
    if (attachToParent) {
          parent.addView(view);
        }
    return bind(view);
}

/** Binds FragmentLeagueAssistantEditBinding to view. **/
@NonNull
public static FragmentLeagueAssistantEditBinding bind(@NonNull View view) {
// Holds the id of the current lookup so that, after a break, the error message can name the view
// that was missing.
int id;
missingId: {

          // The six check boxes are looked up one after another; if checkBox3 is missing,
          // checkBox1 and checkBox2 were found but discarded and the message names the checkBox3
          // id.
          id = DranoLorApiConstants.checkBox1;
          CheckBox checkBox1 = (CheckBox) ViewBindings.findChildViewById(view,   id);
          if (checkBox1 == null) break missingId;

          id = DranoLorApiConstants.checkBox2;
          CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view,   id);
          if (checkBox2 == null) break missingId;

          id = DranoLorApiConstants.checkBox3;
          CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view,   id);
          if (checkBox3 == null) break missingId;

          id = DranoLorApiConstants.checkBox4;
          CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(view,   id);
          if (checkBox4 == null) break missingId;

          id = DranoLorApiConstants.checkBox5;
          CheckBox checkBox5 = (CheckBox) ViewBindings.findChildViewById(view,   id);
          if (checkBox5 == null) break missingId;

          id = DranoLorApiConstants.checkBox6;
          CheckBox checkBox6 = (CheckBox) ViewBindings.findChildViewById(view,   id);
          if (checkBox6 == null) break missingId;

          id = DranoLorApiConstants.nameInput;
          EditText nameInput = (EditText) ViewBindings.findChildViewById(view,   id);
          if (nameInput == null) break missingId;

          id = DranoLorApiConstants.descInput;
          EditText descInput = (EditText) ViewBindings.findChildViewById(view,   id);
          if (descInput == null) break missingId;

          // The field is called addImage but is located by the assistantAddImage constant; the
          // same split applies to deleteImage and to the text fields further down.
          id = DranoLorApiConstants.assistantAddImage;
          ImageView addImage = (ImageView) ViewBindings.findChildViewById(view,   id);
          if (addImage == null) break missingId;

          id = DranoLorApiConstants.assistantDeleteImage;
          ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(view,   id);
          if (deleteImage == null) break missingId;

          id = DranoLorApiConstants.bottomLayout;
          ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,   id);
          if (bottomLayout == null) break missingId;

          id = DranoLorApiConstants.contentLayout;
          // contentLayout and stateLayout share the StateConstraintLayout type, so if their ids
          // were swapped in the layout both casts would still succeed and each field would hold
          // the other's view.
          StateConstraintLayout contentLayout = (StateConstraintLayout) ViewBindings.findChildViewById(view,   id);
          if (contentLayout == null) break missingId;

          id = DranoLorApiConstants.stateLayout;
          StateConstraintLayout stateLayout = (StateConstraintLayout) ViewBindings.findChildViewById(view,   id);
          if (stateLayout == null) break missingId;

          id = DranoLorApiConstants.loadingView;
          UiKitLoadingView loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(view,   id);
          if (loadingView == null) break missingId;

          // Uses the root itself rather than a lookup, so this step neither sets id nor can break
          // out; a root of another type throws ClassCastException here, before the remaining seven
          // lookups.
          NestedScrollView scrollView = (NestedScrollView) view;

          id = DranoLorApiConstants.listView;
          // findChildViewById searches only beneath the root and returns null when no descendant
          // has the id, which feeds the break on the next line.
          RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view,   id);
          if (listView == null) break missingId;

          id = DranoLorApiConstants.titleBar;
          UiKitTitleBar titleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view,   id);
          if (titleBar == null) break missingId;

          id = DranoLorApiConstants.assistantTitleText;
          TextView titleText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (titleText == null) break missingId;

          id = DranoLorApiConstants.assistantNameText;
          TextView nameText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (nameText == null) break missingId;

          id = DranoLorApiConstants.assistantCountText;
          TextView countText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (countText == null) break missingId;

          id = DranoLorApiConstants.assistantActionText;
          // The cast needs the layout to use StateTextView for this id; a plain TextView there
          // fails with ClassCastException instead of the missing-view error.
          StateTextView actionText = (StateTextView) ViewBindings.findChildViewById(view,   id);
          if (actionText == null) break missingId;

          id = DranoLorApiConstants.assistantTipText;
          TextView tipText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (tipText == null) break missingId;

          // The root is cast a second time for rootView, giving the same reference already stored
          // in scrollView.
          return new FragmentLeagueAssistantEditBinding((NestedScrollView) view,checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,nameInput,descInput,addImage,deleteImage,bottomLayout,contentLayout,stateLayout,loadingView,scrollView,listView,titleBar,titleText,nameText,countText,actionText,tipText);
        }
        // Reached only through a break, so id is the first missing child's id; getResourceName
        // turns it into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing view is reported; once it is added, the next absent one surfaces
        // on a following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
