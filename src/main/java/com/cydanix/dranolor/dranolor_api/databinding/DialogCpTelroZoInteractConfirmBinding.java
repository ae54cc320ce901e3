/*
 * Binds a confirmation dialog layout rooted at a ConstraintLayout that holds a check box, a
 * separator view, an image, a StateConstraintLayout, two linear layouts, two StateTextViews and
 * two plain texts. inflate creates the tree from the layout resource, and bind resolves every
 * child by id in a fixed order, passing them to the constructor in that order. If any child is
 * absent, bind throws and names the first id it could not find. The one-argument inflate builds a
 * tree with no parent, and all fields are final and set only by the constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogCpTelroZoInteractConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final StateTextView firstStateText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final StateTextView secondStateText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View separatorView;

    /**
     * Parameter order (check box, separator, image, state layout, two layouts, two state texts,
     * two texts) differs from the field declaration order. bind follows this signature, so any
     * change here must be mirrored in the constructor call inside bind.
     */
    public DialogCpTelroZoInteractConfirmBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox, @NonNull View view, @NonNull ImageView imageView, @NonNull StateConstraintLayout stateConstraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull StateTextView stateTextView, @NonNull StateTextView stateTextView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.checkBox = checkBox;
        this.separatorView = view;
        this.imageView = imageView;
        this.stateLayout = stateConstraintLayout;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.firstStateText = stateTextView;
        this.secondStateText = stateTextView2;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override 
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogCpTelroZoInteractConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root receives no layout params from a container; they come
        // from whatever later adds it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpTelroZoInteractConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent but not attaching lets the root take the parent's layout
        // params; the optional attach happens separately below.
        View root = inflater.inflate(DranolorApiResourceIds.dialogCpTelroZoInteractConfirm, parent, false);
        if (attachToParent) {
            // parent is dereferenced only when attachToParent is true, so a null parent is allowed
            // only when attachToParent is false; otherwise this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpTelroZoInteractConfirmBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so on failure id names the view that was
        // missing. The separatorViewId lookup keeps a plain View without a cast, so any view type
        // is accepted there, while every other lookup is cast to a concrete class.
        int id = DranoLorApiConstants.checkBoxId;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = DranoLorApiConstants.separatorViewId;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                id = DranoLorApiConstants.imageViewId;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = DranoLorApiConstants.stateLayoutId;
                    StateConstraintLayout stateConstraintLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (stateConstraintLayout != null) {
                        id = DranoLorApiConstants.firstLayoutId;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = DranoLorApiConstants.secondLayoutId;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout2 != null) {
                                id = DranoLorApiConstants.firstStateTextId;
                                StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                if (stateTextView != null) {
                                    id = DranoLorApiConstants.secondStateTextId;
                                    StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (stateTextView2 != null) {
                                        // firstText is filled from confirmTextId and secondText
                                        // from thirdTextId, so changing either constant changes
                                        // which field that text view feeds.
                                        id = DranoLorApiConstants.confirmTextId;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = DranoLorApiConstants.thirdTextId;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                // The root must be a ConstraintLayout, and the
                                                // earlier casts require the layout to contain the
                                                // StateConstraintLayout and StateTextView subclasses
                                                // at those ids; a mismatch throws ClassCastException
                                                // rather than the missing-view error.
                                                return new DialogCpTelroZoInteractConfirmBinding((ConstraintLayout) rootView, checkBox, view, imageView, stateConstraintLayout, linearLayout, linearLayout2, stateTextView, stateTextView2, textView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null. For example, a layout lacking
        // stateLayoutId passes three checks and fails on the fourth, leaving id equal to
        // stateLayoutId for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
