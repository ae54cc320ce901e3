/*
 * Binds the views of the game top-view layout to typed fields. inflate builds
 * DranolorApiLayouts.publicLiveTtGameTopView and passes its root to bind. bind requires nine
 * children (seven images, a StateLinearLayout and a TextView), looks them up in that order, and
 * throws at the first one missing. The root itself fills both rootView and constraintLayout, and
 * getRoot returns it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiLayouts;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * Every field is final and set once in the constructor; unlike the overlay binding, this binding
 * has no optional views filled in later.
 */
public final class PublicLiveTtGameTopViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView when built by bind, although the constructor itself does
     * not enforce that.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final StateLinearLayout stateLinearLayout;

    @NonNull
    public final TextView textView;

    /**
     * Assigns the arguments in order without checks, so the argument order in bind's call must
     * match this parameter list, with the root passed twice.
     */
    public PublicLiveTtGameTopViewBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView12, @NonNull ImageView imageView22, @NonNull ImageView imageView32, @NonNull ImageView imageView42, @NonNull ImageView imageView52, @NonNull ImageView imageView62, @NonNull ImageView imageView72, @NonNull StateLinearLayout stateLinearLayout2, @NonNull TextView textView2) {
        this.rootView = rootView2;
        this.constraintLayout = constraintLayout2;
        this.imageView1 = imageView12;
        this.imageView2 = imageView22;
        this.imageView3 = imageView32;
        this.imageView4 = imageView42;
        this.imageView5 = imageView52;
        this.imageView6 = imageView62;
        this.imageView7 = imageView72;
        this.stateLinearLayout = stateLinearLayout2;
        this.textView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveTtGameTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root, then adds it when asked;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(DranolorApiLayouts.publicLiveTtGameTopView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added before bind runs, so a failed lookup still leaves it attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static PublicLiveTtGameTopViewBinding bind(@NonNull View rootView2) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if every child exists.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView2;
        // Each step records its id before searching, so the throw below names the first view not
        // found; for example, a missing topImage5 leaves id at topImage5, and topImage6 onward are
        // never tried.
        int id = DranolorApiResourceIds.topImage1;
        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imageView1 != null) {
            id = DranolorApiResourceIds.topImage2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (imageView2 != null) {
                id = DranolorApiResourceIds.topImage3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                if (imageView3 != null) {
                    id = DranolorApiResourceIds.topImage4;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                    if (imageView4 != null) {
                        id = DranolorApiResourceIds.topImage5;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                        if (imageView5 != null) {
                            id = DranolorApiResourceIds.topImage6;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                            if (imageView6 != null) {
                                id = DranolorApiResourceIds.topImage7;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                if (imageView7 != null) {
                                    id = DranolorApiResourceIds.topStateLinearLayout;
                                    StateLinearLayout stateLinearLayout = (StateLinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                    if (stateLinearLayout != null) {
                                        id = DranolorApiResourceIds.topText;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (textView != null) {
                                            // the root layout doubles as the binding's constraint layout
                                            return new PublicLiveTtGameTopViewBinding(constraintLayout2, constraintLayout2, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, stateLinearLayout, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; the message carries the resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
