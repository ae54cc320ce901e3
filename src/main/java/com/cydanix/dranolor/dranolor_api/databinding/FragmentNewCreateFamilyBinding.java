/*
 * Turns an inflated form layout into an immutable holder of typed references to its child views.
 * `inflate` builds the view tree without attaching it, adds it to the parent only on request, and
 * passes the root to `bind`. `bind` looks up 22 children, one at a time, by ids from
 * `DranoLorApiConstants`, casting each to the type its field declares. If all are present, it
 * builds the holder, whose root is the inflated view itself. If any is absent, nothing is returned
 * and an exception names the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * All fields are public and final and are set once in the constructor, so callers read views
 * straight from the holder, and the set of references never changes after binding.
 */
public final class FragmentNewCreateFamilyBinding implements ViewBinding {
    /**
     * This is the inflated root itself, not a child found by id. `bind` casts `rootView` to
     * `ConstraintLayout`, so a layout with any other root type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText descEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * Declared as plain `View` because `bind` does no cast for this id, so any view type in the
     * layout is accepted here, as with `bottomDivider`.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView hintText;

    /**
     * The type must match the view declared in the layout, since the cast in `bind` is unchecked
     * until runtime.
     */
    @NonNull
    public final StateTextView submitButton;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView descLabel;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView tipLabel;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final View bottomDivider;

    public FragmentNewCreateFamilyBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CardView cardView,
            @NonNull LinearLayout formContainer,
            @NonNull EditText nameEdit,
            @NonNull EditText descEdit,
            @NonNull EditText phoneEdit,
            @NonNull EditText addressEdit,
            @NonNull FrameLayout coverContainer,
            @NonNull ShapeableImageView coverImage,
            @NonNull ImageView addIcon,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout bottomBar,
            @NonNull View divider,
            @NonNull UiKitTitleBar titleBar,
            @NonNull TextView hintText,
            @NonNull StateTextView submitButton,
            @NonNull TextView nameLabel,
            @NonNull TextView descLabel,
            @NonNull TextView phoneLabel,
            @NonNull TextView addressLabel,
            @NonNull TextView tipLabel,
            @NonNull TextView errorText,
            @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.formContainer = formContainer;
        this.nameEdit = nameEdit;
        this.descEdit = descEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.coverContainer = coverContainer;
        this.coverImage = coverImage;
        this.addIcon = addIcon;
        this.closeIcon = closeIcon;
        this.bottomBar = bottomBar;
        this.divider = divider;
        this.titleBar = titleBar;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.nameLabel = nameLabel;
        this.descLabel = descLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.tipLabel = tipLabel;
        this.errorText = errorText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call; this is what the `ViewBinding` contract
        // hands to fragment or activity code as its content view.
        return rootLayout;
    }

    @NonNull
    public static FragmentNewCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater use the parent to build layout params, but keeps
        // the returned view as the layout root. With true, `inflate` would return the parent, and
        // `bind` would search from the wrong view.
        View root = inflater.inflate(DranolorApiResourceIds.fragmentNewCreateFamily, parent, false);
        // When `attachToParent` is true, `parent` must be non-null, or `addView` throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewCreateFamilyBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block works as a single exit for failures. Each null lookup breaks out with
        // `id` still holding the id that failed, and the success path returns from inside, so the
        // code after the block runs only when a view is missing.
        missingId: {
            // `id` is overwritten just before each lookup so the error message names the exact
            // view that failed. If both `cardView` and `nameEdit` were absent, only `cardView`
            // would be reported, because lookups stop at the first miss.
            id = DranoLorApiConstants.cardViewId;
            // The search covers the descendants of `rootView`. A view that exists but has a
            // different type passes the null check and then throws ClassCastException here,
            // instead of the missing-view exception below.
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.formContainerId;
            LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = DranoLorApiConstants.nameEditId;
            EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = DranoLorApiConstants.descEditId;
            EditText descEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (descEdit == null) {
                break missingId;
            }

            id = DranoLorApiConstants.phoneEditId;
            EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = DranoLorApiConstants.addressEditId;
            EditText addressEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }

            id = DranoLorApiConstants.coverContainerId;
            FrameLayout coverContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) {
                break missingId;
            }

            id = DranoLorApiConstants.coverImageId;
            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.addIconId;
            ImageView addIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.closeIconId;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.bottomBarId;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = DranoLorApiConstants.dividerId;
            // No cast is needed because the field type is `View`, so this check only tests that
            // some view carries the id.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = DranoLorApiConstants.titleBarId;
            UiKitTitleBar titleBar = (UiKitTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = DranoLorApiConstants.hintTextId;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.submitButtonId;
            StateTextView submitButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = DranoLorApiConstants.nameLabelId;
            TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = DranoLorApiConstants.descLabelId;
            TextView descLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descLabel == null) {
                break missingId;
            }

            id = DranoLorApiConstants.phoneLabelId;
            TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = DranoLorApiConstants.addressLabelId;
            TextView addressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = DranoLorApiConstants.tipLabelId;
            TextView tipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipLabel == null) {
                break missingId;
            }

            id = DranoLorApiConstants.errorTextId;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.bottomDividerId;
            // This is the last required lookup; reaching the next statement means all 22 children
            // were found.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup succeeds, so a missing child is
            // reported before a wrong root type would be.
            return new FragmentNewCreateFamilyBinding((ConstraintLayout) rootView, cardView,
                    formContainer, nameEdit, descEdit, phoneEdit, addressEdit, coverContainer,
                    coverImage, addIcon, closeIcon, bottomBar, divider, titleBar, hintText,
                    submitButton, nameLabel, descLabel, phoneLabel, addressLabel, tipLabel,
                    errorText, bottomDivider);
        }
        // `getResourceName` turns the numeric id into its full `package:type/entry` name for a
        // readable message. If the id is not a known resource, this call throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception and never receive a partly filled binding, so every
        // field of a returned instance is safe to use without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
